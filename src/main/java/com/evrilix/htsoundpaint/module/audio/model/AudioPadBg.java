/*
 * Background description for a pad: a color array plus an integer type, set through the
 * constructor or setters. The array is stored by reference, not copied.
 */
package com.evrilix.htsoundpaint.module.audio.model;

public class AudioPadBg {
    private int[] colors;
    private int type;

    public AudioPadBg() {
    }

    public int[] getColors() {
        return colors;
    }

    public int getType() {
        return type;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AudioPadBg(int[] colors, int type) {
        this.colors = colors;
        this.type = type;
    }
}
