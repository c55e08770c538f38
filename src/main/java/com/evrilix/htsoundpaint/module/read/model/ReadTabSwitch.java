/*
 * Event object carrying a tab position that cannot change after construction.
 */
package com.evrilix.htsoundpaint.module.read.model;

/**
 * 阅读馆切换tab
 */
public class ReadTabSwitch {
    private int position;

    public ReadTabSwitch(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
