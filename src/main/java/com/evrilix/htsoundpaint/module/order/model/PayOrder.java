/*
 * Serializable data holder for the result of placing an order, with plain getters and setters and
 * no logic. It carries payment parameters (appid, partnerid, prepayid, noncestr, timestamp, sign,
 * htpackage), the int fields isAddress, isGift, needPay and status, and a message. Four more
 * fields (result, property, yzAppId, yzPagehome) are declared after the first group of accessors.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;

public class PayOrder implements Serializable {
    private String appid;
    private String htpackage;
    /**
     * These int fields read 0 until set. This class gives their values no meaning.
     */
    private int isAddress;
    private int isGift;
    private String msg;
    private int needPay;
    private String noncestr;
    private String orderNo;
    private String partnerid;
    private String prepayid;
    private String sign;
    private int status;
    /**
     * Boxed Long rather than long, so it stays null instead of 0 when never set. Unboxing a null
     * into a long throws NullPointerException.
     */
    private Long timestamp;

    public String getAppid() {
        return appid;
    }

    public String getHtpackage() {
        return htpackage;
    }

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

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setHtpackage(String htpackage) {
        this.htpackage = htpackage;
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

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Declaring these fields below the earlier accessors changes nothing for access, because a
     * field's scope is the whole class body.
     */
    private String result;
    private int property;
    private String yzAppId;

    public String getResult() {
        return result;
    }

    public int getProperty() {
        return property;
    }

    public String getYzAppId() {
        return yzAppId;
    }

    /**
     * Returns yzPagehome, whose declaration is the last line of the class. Java methods may use
     * fields declared later.
     */
    public String getYzPagehome() {
        return yzPagehome;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public void setYzAppId(String yzAppId) {
        this.yzAppId = yzAppId;
    }

    public void setYzPagehome(String yzPagehome) {
        this.yzPagehome = yzPagehome;
    }

    /**
     * Read by getYzPagehome and written by setYzPagehome above. It is null until set.
     */
    private String yzPagehome;
}
