/*
 * Holds five strings, bookUrl, des, name, shareUrl and title, each with a plain getter and setter.
 * It declares no constructor, so every field stays null until its setter is called. It is
 * Serializable without a declared serialVersionUID.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class BookShare implements Serializable {
    private String bookUrl;
    private String des;
    private String name;
    private String shareUrl;
    private String title;

    public String getBookUrl() {
        return bookUrl;
    }

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
