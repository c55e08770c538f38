/*
 * Holds numDes, starPos and endPos, with no accessors declared.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class IntreadNav implements Serializable {
    private String numDes;
    private int starPos;
    private int endPos;
}
