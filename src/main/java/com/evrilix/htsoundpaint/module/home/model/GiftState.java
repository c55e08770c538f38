/*
 * Mutable holder for one display state: a state code, a text colour, start and end line colours, a
 * mark drawable and an int picUrl. Values go in through the full constructor or the setters and
 * come back unchanged from the getters. The no-argument constructor leaves every int at 0 and the
 * drawable null until the setters run.
 */
package com.evrilix.htsoundpaint.module.home.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class GiftState  implements Serializable {


    private int state;

    private int textColor;

    private int startlineColor;

    private int endLineColor;

    private Drawable markDrawable;

    /**
     * picUrl is typed as an int, not a string, so callers pass and read a number here.
     */
    private int picUrl;

    public GiftState(int state, int textColor, int startlineColor, int endLineColor, Drawable markDrawable, int picUrl) {
        this.state = state;
        this.textColor = textColor;
        this.startlineColor = startlineColor;
        this.endLineColor = endLineColor;
        this.markDrawable = markDrawable;
        this.picUrl = picUrl;
    }

    public int getEndLineColor() {
        return endLineColor;
    }

    public Drawable getMarkDrawable() {
        return markDrawable;
    }

    public int getPicUrl() {
        return picUrl;
    }

    public int getStartlineColor() {
        return startlineColor;
    }

    public int getState() {
        return state;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setEndLineColor(int endLineColor) {
        this.endLineColor = endLineColor;
    }

    public void setMarkDrawable(Drawable markDrawable) {
        this.markDrawable = markDrawable;
    }

    public void setPicUrl(int picUrl) {
        this.picUrl = picUrl;
    }

    public void setStartlineColor(int startlineColor) {
        this.startlineColor = startlineColor;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public GiftState() {
    }
}
