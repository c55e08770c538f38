/*
 * Collects purchase parameters: price, vipbuy, vipFlag, pid, pcode, payType, addressId, guestbook,
 * activityId and templateId. Two convenience constructors fill a six-field or a nine-field subset,
 * and the setters fill the rest. No constructor sets templateId, so it stays null until
 * setTemplateId is called.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class BuyCourseBean implements Serializable {
    public BuyCourseBean() {
    }

    private int activityId;
    private int addressId;
    private String guestbook;
    private int payType;
    private String pcode;
    private int pid;
    /**
     * price is a float, so decimal amounts are stored in binary and may be inexact; for example,
     * 0.1f holds about 0.100000001.
     */
    private float price;
    /**
     * As a boxed Integer this field can hold null, and unlike the int fields it reads null rather
     * than 0 when unset.
     */
    private Integer templateId;
    private int vipFlag;
    private int vipbuy;

    public int getActivityId() {
        return activityId;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getGuestbook() {
        return guestbook;
    }

    public int getPayType() {
        return payType;
    }

    public String getPcode() {
        return pcode;
    }

    public int getPid() {
        return pid;
    }

    public float getPrice() {
        return price;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public int getVipbuy() {
        return vipbuy;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setGuestbook(String guestbook) {
        this.guestbook = guestbook;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setVipbuy(int vipbuy) {
        this.vipbuy = vipbuy;
    }

    /**
     * Sets six fields; addressId and activityId stay 0, and guestbook and templateId stay null.
     */
    public BuyCourseBean(float price, int vipbuy, int vipFlag, int pid, String pcode, int payType) {
        this.price = price;
        this.vipbuy = vipbuy;
        this.vipFlag = vipFlag;
        this.pid = pid;
        this.pcode = pcode;
        this.payType = payType;
    }

    /**
     * Works like the six-argument constructor plus addressId, guestbook and activityId. The
     * parameter order differs from the field declaration order, so callers must follow this
     * signature rather than the field list.
     */
    public BuyCourseBean(float price, int vipbuy, int vipFlag, int pid, String pcode, int payType, int addressId, String guestbook, int activityId) {
        this.price = price;
        this.vipbuy = vipbuy;
        this.vipFlag = vipFlag;
        this.pid = pid;
        this.pcode = pcode;
        this.payType = payType;
        this.addressId = addressId;
        this.guestbook = guestbook;
        this.activityId = activityId;
    }
}
