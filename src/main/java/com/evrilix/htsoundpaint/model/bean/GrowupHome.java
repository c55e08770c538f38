/*
 * Holds only a name, read through its single getter.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 成长首页栏目
 */
public class GrowupHome implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
