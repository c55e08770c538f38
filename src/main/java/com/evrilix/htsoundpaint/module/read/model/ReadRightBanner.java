/*
 * Wraps one int state value, set through the constructor or the setter. The no-argument
 * constructor leaves it at 0.
 */
package com.evrilix.htsoundpaint.module.read.model;

public class ReadRightBanner {

    private int rightBannnerState;

    public int getRightBannnerState() {
        return rightBannnerState;
    }

    public void setRightBannnerState(int rightBannnerState) {
        this.rightBannnerState = rightBannnerState;
    }

    public ReadRightBanner(int rightBannnerState) {
        this.rightBannnerState = rightBannnerState;
    }

    public ReadRightBanner() {
    }
}
