/*
 * Collects one account page's data: a mobile string, flags and counts as ints, many image and H5
 * URL strings, a Child object, lists of EBook and Course, and a readTime int. The class has no
 * logic. Each of its 28 fields has exactly one getter and one setter, which store and return
 * values unchanged, including null and negative numbers. A new instance reads 0 for every int and
 * null for every reference until setters run.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or retyping a field changes
 * the derived id and streams written before are rejected on reading. Only the implicit no-argument
 * constructor exists.
 */
@SuppressWarnings("unused")
public class MyInfo implements Serializable {

    private String pagehome;
    private String mobile;
    private String inviteGift;
    private String shareAppTitle;
    private String shareAppImg;
    private String shareAppH5;
    /**
     * vipFlag, shopFlag and isteacher are ints, not booleans. The class sets no range on them, so
     * any int passes through, not only 0 or 1.
     */
    private int vipFlag;
    private String vipExpire;
    private String vipBuyH5;
    private String vipGetImg;
    private String vipGetH5;

    private int couponNum;
    private String myBannerImg;
    private String myBannerH5;
    private int shopFlag;
    private String shopImg;
    private String shopBuyH5;
    private String appId;
    private String padCourseCenterUrl;
    private int isteacher;
    /**
     * readWordNum, readBookNum, videoRecordNum and bookRecordNum are separate counters, and
     * readTime is likewise a bare int. Nothing sums or cross-checks them.
     */
    private int readWordNum;
    private int readBookNum;
    private int videoRecordNum;
    private int bookRecordNum;
    /**
     * childInfo, bookList and padCourses are held by reference: the getters return the stored
     * object or list, so changes a caller makes through them show in this MyInfo.
     */
    private Child childInfo;
    private List<EBook> bookList;
    private List<Course> padCourses;
    private int readTime;

    public String getPagehome() {
        return pagehome;
    }

    public void setPagehome(String pagehome) {
        this.pagehome = pagehome;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInviteGift() {
        return inviteGift;
    }

    public void setInviteGift(String inviteGift) {
        this.inviteGift = inviteGift;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getVipExpire() {
        return vipExpire;
    }

    public void setVipExpire(String vipExpire) {
        this.vipExpire = vipExpire;
    }

    public String getVipBuyH5() {
        return vipBuyH5;
    }

    public void setVipBuyH5(String vipBuyH5) {
        this.vipBuyH5 = vipBuyH5;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public String getMyBannerImg() {
        return myBannerImg;
    }

    public void setMyBannerImg(String myBannerImg) {
        this.myBannerImg = myBannerImg;
    }

    public String getMyBannerH5() {
        return myBannerH5;
    }

    public void setMyBannerH5(String myBannerH5) {
        this.myBannerH5 = myBannerH5;
    }

    public int getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(int shopFlag) {
        this.shopFlag = shopFlag;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopBuyH5() {
        return shopBuyH5;
    }

    public void setShopBuyH5(String shopBuyH5) {
        this.shopBuyH5 = shopBuyH5;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPadCourseCenterUrl() {
        return padCourseCenterUrl;
    }

    public void setPadCourseCenterUrl(String padCourseCenterUrl) {
        this.padCourseCenterUrl = padCourseCenterUrl;
    }

    /**
     * The getter keeps the field's lowercase spelling, so JavaBean-style property mapping sees the
     * name isteacher.
     */
    public int getIsteacher() {
        return isteacher;
    }

    public void setIsteacher(int isteacher) {
        this.isteacher = isteacher;
    }

    public int getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(int readWordNum) {
        this.readWordNum = readWordNum;
    }

    public int getReadBookNum() {
        return readBookNum;
    }

    public void setReadBookNum(int readBookNum) {
        this.readBookNum = readBookNum;
    }

    public int getVideoRecordNum() {
        return videoRecordNum;
    }

    public void setVideoRecordNum(int videoRecordNum) {
        this.videoRecordNum = videoRecordNum;
    }

    public Child getChildInfo() {
        return childInfo;
    }

    public void setChildInfo(Child childInfo) {
        this.childInfo = childInfo;
    }

    /**
     * Returns the list passed to setBookList, or null if it was never set, since no empty list is
     * substituted.
     */
    public List<EBook> getBookList() {
        return bookList;
    }

    public void setBookList(List<EBook> bookList) {
        this.bookList = bookList;
    }

    public List<Course> getPadCourses() {
        return padCourses;
    }

    public void setPadCourses(List<Course> padCourses) {
        this.padCourses = padCourses;
    }

    /**
     * From here down, the accessors for bookRecordNum, readTime and the shareApp and vipGet
     * strings come out of field order. Find an accessor by name rather than by position next to
     * its field.
     */
    public int getBookRecordNum() {
        return bookRecordNum;
    }

    public void setBookRecordNum(int bookRecordNum) {
        this.bookRecordNum = bookRecordNum;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public String getShareAppImg() {
        return shareAppImg;
    }

    public void setShareAppImg(String shareAppImg) {
        this.shareAppImg = shareAppImg;
    }

    public String getShareAppH5() {
        return shareAppH5;
    }

    public void setShareAppH5(String shareAppH5) {
        this.shareAppH5 = shareAppH5;
    }

    public String getShareAppTitle() {
        return shareAppTitle;
    }

    public void setShareAppTitle(String shareAppTitle) {
        this.shareAppTitle = shareAppTitle;
    }

    public String getVipGetImg() {
        return vipGetImg;
    }

    public void setVipGetImg(String vipGetImg) {
        this.vipGetImg = vipGetImg;
    }

    public String getVipGetH5() {
        return vipGetH5;
    }

    public void setVipGetH5(String vipGetH5) {
        this.vipGetH5 = vipGetH5;
    }
}
