/*
 * Serializable holder for everything a badge share view needs: badge name, image and description,
 * a code image, a reading summary, the child's avatar and name, and the app slogan. Every field is
 * a String stored and returned as given, with no checks or defaults, so any unset field reads as
 * null.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 徽章分享信息JavaBean
 */
public class BadgeShareInfo implements Serializable {
    private String name;//徽章名称
    private String resurl;//徽章图片
    private String remark;//徽章介绍
    private String codePicUrl;//二维码图片
    private String readSummary;//阅读总结
    private String headpic;//头像
    private String childname;//孩子姓名（别名）
    private String appDesc;//应用描述（广告标语）

    public String getAppDesc() {
        return appDesc;
    }

    public String getChildname() {
        return childname;
    }

    public String getCodePicUrl() {
        return codePicUrl;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getName() {
        return name;
    }

    public String getReadSummary() {
        return readSummary;
    }

    public String getRemark() {
        return remark;
    }

    public String getResurl() {
        return resurl;
    }

    /**
     * Setters accept null and empty strings alike; code rendering the share content has to handle
     * both.
     */
    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setCodePicUrl(String codePicUrl) {
        this.codePicUrl = codePicUrl;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadSummary(String readSummary) {
        this.readSummary = readSummary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }
}
