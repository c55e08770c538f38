/*
 * Holds one recognized word with its begin and end times, a start and end position, and the layout
 * values x, y, w, h, ex and ey. It only stores values; toString reports the word, times and
 * positions but none of the layout fields.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 单个文字识别信息
 */
public class PointInfo implements Serializable {

    /**
     * Word, BeginTime and EndTime start with a capital letter, so their setters assign them
     * without this: the lowercase parameters do not shadow them.
     */
    private String Word;


    /**
     * 开始时间
     */
    private int BeginTime;
    /**
     * 结束时间
     */
    private int EndTime;
    /**
     * 尺寸开始x坐标
     */
    private int startPos;
    /**
     * 尺寸结束x坐标
     */
    private int endPos;
    /**
     * 界面需要尺寸：y坐标
     */
    private int y;
    /**
     * 界面需要尺寸：x坐标
     */
    private int x;
    /**
     * 界面需要尺寸：w宽
     */
    private int w;
    /**
     * 界面需要尺寸：ｈ高
     */
    private int h;

    /**
     * ex and ey are set only through their setters; neither constructor touches them, so they
     * otherwise stay 0.
     */
    private int ex;
    private int ey;

    public PointInfo() {
    }

    public int getBeginTime() {
        return BeginTime;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getEndTime() {
        return EndTime;
    }

    /**
     * 文字x布局坐标
     */
    public int getEx() {
        return ex;
    }
    /**
     * 文字y布局坐标
     */
    public int getEy() {
        return ey;
    }

    public int getH() {
        return h;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getW() {
        return w;
    }
    public String getWord() {
        return Word;
    }
    /**
     * 界面需要尺寸：x坐标
     */
    public int getX() {
        return x;
    }

    /**
     * 界面需要尺寸：y坐标
     */
    public int getY() {
        return y;
    }

    public void setBeginTime(int beginTime) {
        BeginTime = beginTime;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setEndTime(int endTime) {
        EndTime = endTime;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public void setEy(int ey) {
        this.ey = ey;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setWord(String word) {
        Word = word;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Example: new PointInfo("ok", 100, 300).toString() gives PointInfo{Word='ok', BeginTime=100,
     * EndTime=300, startPos=0, endPos=0}.
     */
    @Override
    public String toString() {
        return "PointInfo{" +
                "Word='" + Word + '\'' +
                ", BeginTime=" + BeginTime +
                ", EndTime=" + EndTime +
                ", startPos=" + startPos +
                ", endPos=" + endPos +
                '}';
    }

    /**
     * Leaves startPos, endPos and all layout values at 0.
     */
    public PointInfo(String word, int beginTime, int endTime) {
        Word = word;
        BeginTime = beginTime;
        EndTime = endTime;
    }

    /**
     * Nothing checks that beginTime precedes endTime or that startPos precedes endPos; values are
     * stored as given.
     */
    public PointInfo(String word, int beginTime, int endTime, int startPos, int endPos) {
        Word = word;
        BeginTime = beginTime;
        EndTime = endTime;
        this.startPos = startPos;
        this.endPos = endPos;
    }
}
