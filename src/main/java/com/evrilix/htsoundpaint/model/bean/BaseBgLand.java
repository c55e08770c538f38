/*
 * Immutable once built: every field is set in a constructor and only read afterwards.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 课程地图的一段背景图：资源id和显示尺寸
 */
public class BaseBgLand implements Serializable {
    private int resId;
    private int width;
    private int height;
    private int id;

    public BaseBgLand(int resId, int width, int height) {
        this.resId = resId;
        this.width = width;
        this.height = height;
    }

    /**
     * Adds id on top of the three-argument form; the shorter constructor leaves id at 0, which
     * cannot be told apart from an explicit 0.
     */
    public BaseBgLand(int resId, int width, int height, int id) {
        this(resId, width, height);
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }
}
