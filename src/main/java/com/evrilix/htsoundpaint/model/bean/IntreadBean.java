/*
 * Carries layout sizes for one list item: item height, book set size, mask size and two left
 * offsets, free-tip size, star and star background size, bottom space, order number height and
 * minimum width, and a corner radius. Three constructors fill growing prefixes of these ints, and
 * every field also has a setter, so values can be built up after construction. flagLeft and
 * courseType are set only through their setters, and id, type and classes start at 0, 0 and null
 * and change through their setters. No method computes anything; each accessor reads or writes one
 * field.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class IntreadBean implements Serializable {
    private int itemHeight;//item 高度
    private int bookSetWidth;// 书集 宽度
    private int bookSetHeight;// 书集 高度
    private int maskWidth;// 蒙块宽度
    private int maskHeight;//蒙块高度
    private int freeWidth;//免费提示宽度
    private int freeHeight;//免费提示高度
    private int starBgWidth;
    private int starBgHeight;
    private int starWidth;
    private int starHeight;
    private int maskLeft1;//蒙版左边开始 值1
    private int maskLeft2;//蒙版左边开始 值2
    private int bottomSpace;//底部距离
    /**
     * Not taken by any constructor, so it stays 0 until setFlagLeft is called.
     */
    private int flagLeft;
    private int courseType;
    private int orderNumHeight;//序号高度
    private int orderNumMinW;
    private int id;
    private int type;
    private int radius;//圆角处理
    /**
     * Object reference with no constructor argument of its own; null until setClasses is called.
     */
    private Classes classes;

    /**
     * Leaves every int at 0 and classes null, for callers that fill values through setters.
     */
    public IntreadBean() {
    }

    /**
     * All fourteen parameters are ints, so passing them in the wrong order still compiles and
     * silently swaps sizes; orderNumHeight, orderNumMinW and radius stay 0.
     */
    public IntreadBean(int itemHeight, int bookSetWidth, int bookSetHeight, int maskWidth, int maskHeight, int freeWidth, int freeHeight, int starBgWidth, int starBgHeight, int starWidth, int starHeight, int maskLeft1, int maskLeft2, int bottomSpace) {
        this.itemHeight = itemHeight;
        this.bookSetWidth = bookSetWidth;
        this.bookSetHeight = bookSetHeight;
        this.maskWidth = maskWidth;
        this.maskHeight = maskHeight;
        this.freeWidth = freeWidth;
        this.freeHeight = freeHeight;
        this.starBgWidth = starBgWidth;
        this.starBgHeight = starBgHeight;
        this.starWidth = starWidth;
        this.starHeight = starHeight;
        this.maskLeft1 = maskLeft1;
        this.maskLeft2 = maskLeft2;
        this.bottomSpace = bottomSpace;
    }

    /**
     * Same fourteen values as the shorter constructor plus orderNumHeight and orderNumMinW; radius
     * stays 0.
     */
    public IntreadBean(int itemHeight, int bookSetWidth, int bookSetHeight, int maskWidth, int maskHeight, int freeWidth, int freeHeight, int starBgWidth, int starBgHeight, int starWidth, int starHeight, int maskLeft1, int maskLeft2, int bottomSpace, int orderNumHeight, int orderNumMinW) {
        this.itemHeight = itemHeight;
        this.bookSetWidth = bookSetWidth;
        this.bookSetHeight = bookSetHeight;
        this.maskWidth = maskWidth;
        this.maskHeight = maskHeight;
        this.freeWidth = freeWidth;
        this.freeHeight = freeHeight;
        this.starBgWidth = starBgWidth;
        this.starBgHeight = starBgHeight;
        this.starWidth = starWidth;
        this.starHeight = starHeight;
        this.maskLeft1 = maskLeft1;
        this.maskLeft2 = maskLeft2;
        this.bottomSpace = bottomSpace;
        this.orderNumHeight = orderNumHeight;
        this.orderNumMinW = orderNumMinW;
    }

    /**
     * Same sixteen values as the previous constructor plus radius, which it stores from its last
     * argument.
     */
    public IntreadBean(int itemHeight, int bookSetWidth, int bookSetHeight, int maskWidth, int maskHeight, int freeWidth, int freeHeight, int starBgWidth, int starBgHeight, int starWidth, int starHeight, int maskLeft1, int maskLeft2, int bottomSpace, int orderNumHeight, int orderNumMinW, int radius) {
        this.itemHeight = itemHeight;
        this.bookSetWidth = bookSetWidth;
        this.bookSetHeight = bookSetHeight;
        this.maskWidth = maskWidth;
        this.maskHeight = maskHeight;
        this.freeWidth = freeWidth;
        this.freeHeight = freeHeight;
        this.starBgWidth = starBgWidth;
        this.starBgHeight = starBgHeight;
        this.starWidth = starWidth;
        this.starHeight = starHeight;
        this.maskLeft1 = maskLeft1;
        this.maskLeft2 = maskLeft2;
        this.bottomSpace = bottomSpace;
        this.orderNumHeight = orderNumHeight;
        this.orderNumMinW = orderNumMinW;
        this.type = type;
        this.classes = classes;
        this.id = id;
        this.radius = radius;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getMaskHeight() {
        return maskHeight;
    }

    public int getBookSetHeight() {
        return bookSetHeight;
    }

    public int getBookSetWidth() {
        return bookSetWidth;
    }

    public int getMaskWidth() {
        return maskWidth;
    }

    public int getStarBgWidth() {
        return starBgWidth;
    }

    public int getStarWidth() {
        return starWidth;
    }

    public int getFreeHeight() {
        return freeHeight;
    }

    public int getFreeWidth() {
        return freeWidth;
    }

    public int getMaskLeft1() {
        return maskLeft1;
    }

    public int getMaskLeft2() {
        return maskLeft2;
    }

    public int getStarBgHeight() {
        return starBgHeight;
    }

    public int getStarHeight() {
        return starHeight;
    }

    public int getBottomSpace() {
        return bottomSpace;
    }

    /**
     * Only way to set flagLeft; the getter returns 0 before this is called.
     */
    public void setFlagLeft(int flagLeft) {
        this.flagLeft = flagLeft;
    }

    public int getFlagLeft() {
        return flagLeft;
    }

    /**
     * Only way to set courseType; the getter returns 0 before this is called.
     */
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getOrderNumHeight() {
        return orderNumHeight;
    }

    public int getOrderNumMinW() {
        return orderNumMinW;
    }

    public int getId() {
        return id;
    }

    public int getRadius() {
        return radius;
    }

    public int getType() {
        return type;
    }

    public Classes getClasses() {
        return classes;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public void setStarHeight(int starHeight) {
        this.starHeight = starHeight;
    }

    public void setStarBgHeight(int starBgHeight) {
        this.starBgHeight = starBgHeight;
    }

    public void setMaskLeft2(int maskLeft2) {
        this.maskLeft2 = maskLeft2;
    }

    public void setMaskLeft1(int maskLeft1) {
        this.maskLeft1 = maskLeft1;
    }

    public void setFreeWidth(int freeWidth) {
        this.freeWidth = freeWidth;
    }

    public void setFreeHeight(int freeHeight) {
        this.freeHeight = freeHeight;
    }

    public void setStarWidth(int starWidth) {
        this.starWidth = starWidth;
    }

    public void setStarBgWidth(int starBgWidth) {
        this.starBgWidth = starBgWidth;
    }

    public void setMaskHeight(int maskHeight) {
        this.maskHeight = maskHeight;
    }

    public void setMaskWidth(int maskWidth) {
        this.maskWidth = maskWidth;
    }

    public void setBookSetWidth(int bookSetWidth) {
        this.bookSetWidth = bookSetWidth;
    }

    public void setBookSetHeight(int bookSetHeight) {
        this.bookSetHeight = bookSetHeight;
    }

    public void setOrderNumHeight(int orderNumHeight) {
        this.orderNumHeight = orderNumHeight;
    }

    public void setOrderNumMinW(int orderNumMinW) {
        this.orderNumMinW = orderNumMinW;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClasses(Classes classes) {
        this.classes = classes;
    }
}
