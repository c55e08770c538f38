/*
 * Groups identifiers and client details, among them a user id, version code, course id and a ua
 * string, into one object with no computed values. Values come in through the eight-argument
 * constructor or through setters and go out through getters. The class does not implement
 * Serializable, so it cannot be passed where a Serializable is required.
 */
package com.evrilix.htsoundpaint.model.bean;

public class WebViewObject {

    private int userId;
    private String versionCode;
    private int classId;
    private int childId;
    private int courseId;
    private int linkNo;
    /**
     * An int flag rather than a boolean; the constructor never sets it, so it stays 0 unless
     * setIsMobile is called.
     */
    private int isMobile;
    private String ua;

    /**
     * These workId accessors appear before the field's declaration, which Java allows; the value
     * stays 0 until set, because the constructor leaves it out.
     */
    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    private int workId;
    private int resId;
    private int productId;
    private int starNum;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    /**
     * Leaves every int at 0 and both strings null, so fields are then filled through setters.
     */
    public WebViewObject() {
    }

    /**
     * The parameter order differs from the field order: childId comes first and userId seventh,
     * and six of the eight are ints, so swapped arguments still compile. workId, productId,
     * starNum and isMobile are not assigned here.
     */
    public WebViewObject(int childId, String versionCode, int classId, int courseId, int linkNo, int resId, int userId, String ua) {
        this.childId = childId;
        this.versionCode = versionCode;
        this.classId = classId;
        this.courseId = courseId;
        this.linkNo = linkNo;
        this.resId = resId;
        this.userId = userId;
        this.ua = ua;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(int linkNo) {
        this.linkNo = linkNo;
    }

    public int getIsMobile() {
        return isMobile;
    }

    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
