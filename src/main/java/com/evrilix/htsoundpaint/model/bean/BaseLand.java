/*
 * Holds the layout measurements and styling for one module tile, covering item, text, image,
 * selection and poster sizes, paddings, star and unlock sizes, text colours and a background type,
 * together with references to a Link, a Land and a Classes object. All sizes are plain ints stored
 * as given, with no unit or range enforced here, so the code that fills them decides their scale.
 * toString reports only a subset of the fields.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 模块数据模型
 */
public class BaseLand implements Serializable {
    private int itemWidth;		//模块宽度
    private int itemHeight;	//模块高度
    private int tvWidth;		//文字长度
    private int tvHeight;		//文字宽度
    /**
     * Not to be confused with startPadding below: the names differ by one letter, each has its own
     * getter and setter, and swapping them still compiles.
     */
    private int starPadding;	//星星间隙
    private int startPadding;	//头部间隙
    private int endPadding;	//尾部间隙
    private int starTopPadding;	//星星Y轴距离
    private int textSize;		//文字大小
    private int starSize;		//星星大小
    private int unlockSize;	//解锁大小
    private int bgType;		//背景类型 解锁和已解锁图片
    private int picWidth;		//图片宽度
    private int picHeight;		//图片高度
    /**
     * selWidth and selHeight are separate fields from itemWidth and itemHeight; setting one pair
     * leaves the other at its previous value, 0 by default.
     */
    private int selWidth;		//模块宽度
    private int selHeight;	//模块高度
    private int unlockPadding;	//解锁Y轴偏移
    private int imgBottom;		//图片Y轴高度 顶到底部
    private int landWidth;		//栏目海报宽度
    private int landHeight;	//栏目海报高度
    /**
     * Stored as raw ints; this class does not interpret them, so their meaning comes from
     * whichever code reads them.
     */
    private int tvColor;		//文字颜色
    private int tvDrawable;	//文字背景
    private int tvUnlockColor;	// 解锁后文字颜色
    /**
     * Link, Land and Classes are held by reference and stay null until their setters run; Java
     * serialization of a BaseLand also serializes whatever these point to, so it requires them to
     * be serializable too.
     */
    private Link link;
    private Land land;
    private Classes classes;



    public int getBgType() {
        return bgType;
    }

    public Classes getClasses() {
        return classes;
    }

    public int getEndPadding() {
        return endPadding;
    }

    public int getImgBottom() {
        return imgBottom;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public Land getLand() {
        return land;
    }

    public int getLandHeight() {
        return landHeight;
    }

    public int getLandWidth() {
        return landWidth;
    }

    public Link getLink() {
        return link;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getSelHeight() {
        return selHeight;
    }

    public int getSelWidth() {
        return selWidth;
    }

    public int getStarPadding() {
        return starPadding;
    }

    public int getStarSize() {
        return starSize;
    }

    public int getStarTopPadding() {
        return starTopPadding;
    }

    public int getStartPadding() {
        return startPadding;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTvColor() {
        return tvColor;
    }

    public int getTvDrawable() {
        return tvDrawable;
    }

    public int getTvHeight() {
        return tvHeight;
    }

    public int getTvUnlockColor() {
        return tvUnlockColor;
    }

    public int getTvWidth() {
        return tvWidth;
    }

    public int getUnlockPadding() {
        return unlockPadding;
    }

    public int getUnlockSize() {
        return unlockSize;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public void setClasses(Classes classes) {
        this.classes = classes;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setImgBottom(int imgBottom) {
        this.imgBottom = imgBottom;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setLand(Land land) {
        this.land = land;
    }

    public void setLandHeight(int landHeight) {
        this.landHeight = landHeight;
    }

    public void setLandWidth(int landWidth) {
        this.landWidth = landWidth;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setSelHeight(int selHeight) {
        this.selHeight = selHeight;
    }

    public void setSelWidth(int selWidth) {
        this.selWidth = selWidth;
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
    }

    public void setStarSize(int starSize) {
        this.starSize = starSize;
    }

    public void setStarTopPadding(int starTopPadding) {
        this.starTopPadding = starTopPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTvColor(int tvColor) {
        this.tvColor = tvColor;
    }

    public void setTvDrawable(int tvDrawable) {
        this.tvDrawable = tvDrawable;
    }

    public void setTvHeight(int tvHeight) {
        this.tvHeight = tvHeight;
    }

    public void setTvUnlockColor(int tvUnlockColor) {
        this.tvUnlockColor = tvUnlockColor;
    }

    public void setTvWidth(int tvWidth) {
        this.tvWidth = tvWidth;
    }

    public void setUnlockPadding(int unlockPadding) {
        this.unlockPadding = unlockPadding;
    }

    public void setUnlockSize(int unlockSize) {
        this.unlockSize = unlockSize;
    }


    @Override
    public String toString() {
        // Prints only itemWidth, itemHeight, tvWidth, tvHeight, startPadding, endPadding, bgType
        // and land, the last through its own toString or as null; all other fields, link and
        // classes included, are absent from log output.
        return "BaseLand{" +
                "itemWidth=" + itemWidth +
                ", itemHeight=" + itemHeight +
                ", tvWidth=" + tvWidth +
                ", tvHeight=" + tvHeight +
                ", startPadding=" + startPadding +
                ", endPadding=" + endPadding +
                ", bgType=" + bgType +
                ", land=" + land +
                '}';
    }
}
