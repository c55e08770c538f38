/*
 * Serializable data holder for one product offered with a coupon, with a getter and setter per
 * field and no logic. CouponProductAdapter reads only pcoverUrl, label, pname, brief, price and
 * couponPrice; the other fields are carried along unchanged. CouponTemplateDetail keeps a list of
 * these.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;

public class CouponProduct implements Serializable {

    private String brief;
    private String buyUrl;
    /**
     * Shown beside price as a second amount. Both go through StringUtil.friendlyMoney.
     */
    private double couponPrice;
    private int courseId;
    private int courseType;
    /**
     * Comma-separated text. CouponProductAdapter makes one chip per piece, so "A,B" shows two
     * chips and a null or empty label shows none.
     */
    private String label;
    private int learningNum;
    private double originalPrice;
    /**
     * Path appended directly to AppContext.picUrl() when the cover is loaded.
     */
    private String pcoverUrl;
    private String pname;
    private double price;
    private int productId;
    /**
     * Stored as a String, unlike the int productId. Nothing here parses or splits it.
     */
    private String productIds;
    private int type;
    private String videoUrl;
    /**
     * Like the other double fields, it reads 0.0 until set.
     */
    private double vipprice;

    public String getBrief() {
        return brief;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getLabel() {
        return label;
    }

    public int getLearningNum() {
        return learningNum;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPcoverUrl() {
        return pcoverUrl;
    }

    public String getPname() {
        return pname;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductIds() {
        return productIds;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLearningNum(int learningNum) {
        this.learningNum = learningNum;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPcoverUrl(String pcoverUrl) {
        this.pcoverUrl = pcoverUrl;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }
}
