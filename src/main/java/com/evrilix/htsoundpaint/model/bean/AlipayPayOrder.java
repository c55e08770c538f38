/*
 * Carries the fields of one order response as independent values behind plain getters and setters
 * that store and return them unchanged, and is Serializable for Java serialization.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class AlipayPayOrder implements Serializable {
    private int isAddress;
    private int isGift;
    private String msg;
    /**
     * needPay, isAddress and isGift are ints rather than booleans, so any integer that is set is
     * kept, and nothing here limits them to 0 or 1.
     */
    private int needPay;
    private String orderNo;
    private int property;
    /**
     * result and msg are separate Strings, and neither is derived from status.
     */
    private String result;
    private int status;
    /**
     * yzAppId and yzPagehome are kept as the given Strings with no checks, and an unset one reads
     * null.
     */
    private String yzAppId;
    private String yzPagehome;

    public int getIsAddress() {
        return isAddress;
    }

    public int getIsGift() {
        return isGift;
    }

    public String getMsg() {
        return msg;
    }

    public int getNeedPay() {
        return needPay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getProperty() {
        return property;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getYzAppId() {
        return yzAppId;
    }

    public String getYzPagehome() {
        return yzPagehome;
    }

    public void setIsAddress(int isAddress) {
        this.isAddress = isAddress;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setYzAppId(String yzAppId) {
        this.yzAppId = yzAppId;
    }

    public void setYzPagehome(String yzPagehome) {
        this.yzPagehome = yzPagehome;
    }
}
