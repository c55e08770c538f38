/*
 * Holds one drawn connection between two option columns. Its endpoints are fixed by the
 * constructor, and the option indices are set afterwards; the left one picks the colour.
 */
package com.evrilix.htsoundpaint.weight.practice;

/**
 * 连线：起点、终点坐标，以及连接的上方（左）和下方（右）选项下标。
 * 线的颜色按左侧选项下标从调色板中取，同一选项的连线颜色不变。
 */
public class LinkLineBean {
    /**
     * Six colours: left index n maps to COLORS[n % 6], so options 0 and 6 share a colour.
     */
    private static final String[] COLORS = {"#FF9F2E", "#4FB6FF", "#5ACB6E", "#FF6F8E", "#A07CFF", "#FFCE3A"};

    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * -1 means not yet linked. getColorString clamps it to 0, which gives the first colour.
     */
    private int leftIndex = -1;
    private int rightIndex = -1;

    public LinkLineBean(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    /**
     * For example, leftIndex 8 gives 8 % 6 = 2, the third entry. rightIndex plays no part in the
     * colour.
     */
    public String getColorString() {
        return COLORS[Math.max(leftIndex, 0) % COLORS.length];
    }
}
