/*
 * Pairs picurl with an int sel; each field has one getter and one setter that read or write it
 * directly.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * intread word
 */

public class IntreadWord {
    private String picurl;
    private int sel;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getSel() {
        return sel;
    }

    public void setSel(int sel) {
        this.sel = sel;
    }
}
