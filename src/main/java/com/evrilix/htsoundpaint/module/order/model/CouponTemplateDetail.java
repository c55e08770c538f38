/*
 * Serializable data holder for one coupon with its details. It has the same amount, status, name,
 * title, description and duration fields as Coupon, plus a jump type and URL, a goods info URL, an
 * order number and the list of CouponProduct items tied to the coupon. Each field has a plain
 * getter and setter, and no logic runs here.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;
import java.util.List;

public class CouponTemplateDetail implements Serializable {

    private double amount;
    /**
     * An int that reads 0 until set. This class gives its values no meaning.
     */
    private int couponJumpType;
    private String couponJumpUrl;
    private int couponRecordId;
    private int couponStatus;
    private String description;
    private String goodsInfoUrl;
    private String name;
    private String orderNo;
    private String title;
    private int templateId;
    private String validDuration;
    /**
     * Java serialization succeeds only if the list object assigned is itself serializable, as
     * java.util.ArrayList is. The getter returns this same list object, so changes made through it
     * show here, and it is null until set.
     */
    private List<CouponProduct> products;

    public double getAmount() {
        return amount;
    }

    public int getCouponJumpType() {
        return couponJumpType;
    }

    public String getCouponJumpUrl() {
        return couponJumpUrl;
    }

    public int getCouponRecordId() {
        return couponRecordId;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getGoodsInfoUrl() {
        return goodsInfoUrl;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<CouponProduct> getProducts() {
        return products;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public String getValidDuration() {
        return validDuration;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCouponJumpType(int couponJumpType) {
        this.couponJumpType = couponJumpType;
    }

    public void setCouponJumpUrl(String couponJumpUrl) {
        this.couponJumpUrl = couponJumpUrl;
    }

    public void setCouponRecordId(int couponRecordId) {
        this.couponRecordId = couponRecordId;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsInfoUrl(String goodsInfoUrl) {
        this.goodsInfoUrl = goodsInfoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProducts(List<CouponProduct> products) {
        this.products = products;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidDuration(String validDuration) {
        this.validDuration = validDuration;
    }
}
