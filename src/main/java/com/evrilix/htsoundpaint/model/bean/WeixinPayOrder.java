/*
 * Holds a payment order's string fields (partner, prepay, nonce, app id, package, sign and order
 * number), a boxed timestamp, several int flags and two yz strings. Setters fill them and getters
 * return them unchanged. toString prints only the strings common to the order and the timestamp.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class WeixinPayOrder implements Serializable {

    /**
     * isAddress, needPay, property and isGift are ints with no meaning defined here; they start at
     * 0 and do not appear in toString.
     */
    private int isAddress;
    private int needPay;
    private int property;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Boxed Long, so it is null until set, and unboxing a null from getTimestamp into a long
     * throws NullPointerException.
     */
    private Long timestamp;
    private String appid;
    /**
     * package is a reserved word in Java, so the field cannot use that exact name; its accessors
     * are getHtpackage and setHtpackage.
     */
    private String htpackage;
    private String sign;
    private String orderNo;
    private int isGift;
    /**
     * yzAppId and yzPagehome are stored like the other strings but are left out of toString.
     */
    private String yzAppId;
    private String yzPagehome;

    public int getIsAddress() {
        return isAddress;
    }

    public void setIsAddress(int isAddress) {
        this.isAddress = isAddress;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getHtpackage() {
        return htpackage;
    }

    public void setHtpackage(String htpackage) {
        this.htpackage = htpackage;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getYzAppId() {
        return yzAppId;
    }

    public void setYzAppId(String yzAppId) {
        this.yzAppId = yzAppId;
    }

    public String getYzPagehome() {
        return yzPagehome;
    }

    public void setYzPagehome(String yzPagehome) {
        this.yzPagehome = yzPagehome;
    }

    @Override
    public String toString() {
        // Builds the text in a fixed order (appid, htpackage, noncestr, orderNo, partnerid,
        // prepayid, sign, timestamp) rather than declaration order; a null string prints as null
        // inside the quotes, e.g. sign='null'.
        return "WeixinPayOrder{" +
                "appid='" + appid + '\'' +
                ", htpackage='" + htpackage + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
