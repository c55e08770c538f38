/*
 * Serializable data holder for one coupon as shown by CouponAdapter. It has a getter and setter
 * per field and no logic. Unset ints read 0, doubles 0.0 and Strings null.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;

public class Coupon implements Serializable {
    private int  couponRecordId;
    /**
     * Kept as a raw double. CouponAdapter passes it through StringUtil.friendlyMoney before
     * display.
     */
    private double  amount;
    /**
     * CouponAdapter shows active art only for 1 or 2, so the default 0 renders with the "already"
     * images.
     */
    private int couponStatus;
    private String name;
    private int templateId;
    private String title;
    private String description;
    /**
     * Stored as a ready-made string. CouponAdapter puts it in the date view without parsing it.
     */
    private String validDuration;

    public double getAmount() {
        return amount;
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

    public String getName() {
        return name;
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

    public void setCouponRecordId(int couponRecordId) {
        this.couponRecordId = couponRecordId;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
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
