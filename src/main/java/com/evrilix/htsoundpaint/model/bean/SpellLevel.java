/*
 * Groups the integer resource ids and sizes that style one level's screen: progress bar pieces,
 * icons, item flags, title, length, colors and a list of background ids. An instance is filled in
 * one go by the ten-argument constructor or field by field through setters, and readers pull
 * values back with getters. Nothing is validated or derived, so each value comes back exactly as
 * it was stored.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 等级的界面资源配置
 */
public class SpellLevel {
    /**等级id*/
    private int levelId;
    /**进度条背景资源id*/
    private int progressBgResId;
    /**进度状态资源id*/
    private int proStateResId;
    /**定位图标资源id*/
    private int locationResId;
    /**条目未选中标志资源id*/
    private int itemFlagNorResId;
    /**条目选中标志资源id*/
    private int itemFlagSelResId;
    /**背景资源id列表*/
    private int[] bgResId;
    /**长度资源id*/
    private int lengthResId;
    /**背景宽度*/
    private int bgWidth;
    /**标题资源id*/
    private int titleResId;
    /**进度背景颜色id*/
    private int proBgColorId;

    /**
     * Returns the stored array itself, so changes a caller makes to it are seen by this object and
     * by anyone else holding the same array.
     */
    public int[] getBgResId() {
        return bgResId;
    }

    public int getBgWidth() {
        return bgWidth;
    }

    public int getItemFlagNorResId() {
        return itemFlagNorResId;
    }

    public int getItemFlagSelResId() {
        return itemFlagSelResId;
    }

    public int getLengthResId() {
        return lengthResId;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getLocationResId() {
        return locationResId;
    }

    public int getProBgColorId() {
        return proBgColorId;
    }

    public int getProStateResId() {
        return proStateResId;
    }

    public int getProgressBgResId() {
        return progressBgResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Keeps the reference passed in rather than a copy. Null is accepted and later returned
     * unchanged by getBgResId.
     */
    public void setBgResId(int[] bgResId) {
        this.bgResId = bgResId;
    }

    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
    }

    public void setItemFlagNorResId(int itemFlagNorResId) {
        this.itemFlagNorResId = itemFlagNorResId;
    }

    public void setItemFlagSelResId(int itemFlagSelResId) {
        this.itemFlagSelResId = itemFlagSelResId;
    }

    public void setLengthResId(int lengthResId) {
        this.lengthResId = lengthResId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLocationResId(int locationResId) {
        this.locationResId = locationResId;
    }

    public void setProBgColorId(int proBgColorId) {
        this.proBgColorId = proBgColorId;
    }

    public void setProStateResId(int proStateResId) {
        this.proStateResId = proStateResId;
    }

    public void setProgressBgResId(int progressBgResId) {
        this.progressBgResId = progressBgResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * Argument order is not field order: proBgColorId comes right after itemFlagSelResId and
     * before bgResId, and titleResId comes before lengthResId. bgWidth is not a parameter and
     * stays 0 until setBgWidth is called.
     */
    public SpellLevel(int levelId, int progressBgResId, int proStateResId, int locationResId, int itemFlagNorResId, int itemFlagSelResId, int proBgColorId, int[] bgResId, int titleResId, int lengthResId) {
        this.levelId = levelId;
        this.progressBgResId = progressBgResId;
        this.proStateResId = proStateResId;
        this.locationResId = locationResId;
        this.itemFlagNorResId = itemFlagNorResId;
        this.itemFlagSelResId = itemFlagSelResId;
        this.proBgColorId = proBgColorId;
        this.bgResId = bgResId;
        this.titleResId = titleResId;
        this.lengthResId = lengthResId;
    }

    /**
     * Every int stays 0 and bgResId stays null until the setters run.
     */
    public SpellLevel() {
    }
}
