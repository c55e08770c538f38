/*
 * Holds one recommended content item as plain mutable fields, with a getter and a setter per field
 * and no logic or validation. Because it implements Serializable, the nested PlanAlbum and
 * PlanCourse objects must also be serializable whenever they are set, or writing an instance fails
 * at runtime. Nothing here ties contentType to which of the album or course fields is filled.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class PlanRecommend implements Serializable {
    private int contentType;
    private String contentUrl;
    private String iconPic;
    private String label;
    /**
     * Permission and planned state are kept as int flags, not booleans; the code here gives no
     * meaning to particular values, and both default to 0.
     */
    private int hasPermission;
    private int hasPlaned;
    private int contentId;
    private int levelId;
    private String title;
    private String subTitle;
    /**
     * Album and course can both be set or both be null, so callers must check for null before use.
     */
    private PlanAlbum makePlanAlbum;
    private PlanCourse makePlanCourse;

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getHasPermission() {
        return hasPermission;
    }

    public int getHasPlaned() {
        return hasPlaned;
    }

    public String getIconPic() {
        return iconPic;
    }

    public String getLabel() {
        return label;
    }

    public int getLevelId() {
        return levelId;
    }

    public PlanAlbum getMakePlanAlbum() {
        return makePlanAlbum;
    }

    public PlanCourse getMakePlanCourse() {
        return makePlanCourse;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setHasPlaned(int hasPlaned) {
        this.hasPlaned = hasPlaned;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setMakePlanAlbum(PlanAlbum makePlanAlbum) {
        this.makePlanAlbum = makePlanAlbum;
    }

    public void setMakePlanCourse(PlanCourse makePlanCourse) {
        this.makePlanCourse = makePlanCourse;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
