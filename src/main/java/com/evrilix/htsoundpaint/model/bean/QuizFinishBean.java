/*
 * Holds one star count from a finished quiz, 0 until set, with a getter and setter.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class QuizFinishBean implements Serializable {
    private int starCount;

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }
}
