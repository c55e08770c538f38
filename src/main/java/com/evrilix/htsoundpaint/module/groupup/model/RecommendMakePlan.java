/*
 * Describes one recommended item as plain mutable fields: identifiers, a content type, display
 * text and URLs, two int flags, and optional payloads for an album, an e-book, a course and a
 * coupon product. It carries no logic, and getters return whatever the setters stored, including
 * null for payloads never set. As a Serializable type, it can be written out only when every
 * non-null nested payload class is serializable too.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;

import java.io.Serializable;

public class RecommendMakePlan implements Serializable {

    /**
     * Four payload slots sit side by side, and the class does not enforce that only the one
     * matching contentType is filled, so readers should null-check whichever one they use.
     */
    private PlanAlbum album;
    private EBook book;
    /**
     * This is a primitive int, so a missing value reads as 0 rather than null and cannot be told
     * apart from a real 0.
     */
    private int contentId;
    private int contentType;
    private String contentUrl;
    private PlanCourse course;
    private CouponProduct goods;
    private String iconPic;
    private String label;
    private int levelId;
    /**
     * These int flags default to 0 when absent; the code gives their values no meaning.
     */
    private int hasPermission;
    private int hasPlaned;
    private String subTitle;
    private String title;

    public PlanAlbum getAlbum() {
        return album;
    }

    public EBook getBook() {
        return book;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public PlanCourse getCourse() {
        return course;
    }

    public CouponProduct getGoods() {
        return goods;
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

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbum(PlanAlbum album) {
        this.album = album;
    }

    public void setBook(EBook book) {
        this.book = book;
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

    public void setCourse(PlanCourse course) {
        this.course = course;
    }

    public void setGoods(CouponProduct goods) {
        this.goods = goods;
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

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
