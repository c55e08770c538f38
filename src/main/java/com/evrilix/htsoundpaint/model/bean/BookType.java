/*
 * Carries nine fields with a plain getter and setter for each and no other logic. Six are ints
 * (albumId, courseId, courseType, iconId, productId and type) and three are strings (cover, msg
 * and url).
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class BookType implements Serializable {
    /**
     * Unset int fields read as 0, so within this class a 0 id cannot be told apart from one that
     * was never set.
     */
    private int albumId;
    private int courseId;
    private int courseType;
    private String cover;
    private int iconId;
    private String msg;
    private int productId;
    /**
     * type is only stored here, and nothing in this class reads it to choose between the other
     * fields.
     */
    private int type;
    private String url;

    public int getAlbumId() {
        return albumId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCover() {
        return cover;
    }

    public int getIconId() {
        return iconId;
    }

    public String getMsg() {
        return msg;
    }

    public int getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
