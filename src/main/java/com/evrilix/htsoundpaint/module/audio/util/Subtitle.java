/*
 * Holds one subtitle's number, start and end times and text, all set once in the constructor, plus
 * a pixel line height that SrtView.setSrtList writes. Being Serializable lets instances be put in
 * a Bundle or Intent.
 */
package com.evrilix.htsoundpaint.module.audio.util;

import java.io.Serializable;

/**
 * 一条字幕：序号、起止时间（毫秒）和文本；lineHeight 是它在 SrtView 中占的行高（像素）。
 */
public class Subtitle implements Serializable {
    private int index;
    private long startTime;
    private long endTime;
    private String text;
    private int lineHeight;

    public Subtitle(int index, long startTime, long endTime, String text) {
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getText() {
        return text;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }
}
