/*
 * Holds five strings: childname, title, picurl, h5url and description. Each has a direct getter
 * and setter, and nothing fills in defaults, so every field stays null until it is set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class EBookShare implements Serializable {
    private String childname;
    private String title;
    private String picurl;
    /**
     * h5url and picurl are stored as raw strings; nothing here parses them or checks that they are
     * valid URLs.
     */
    private String h5url;
    private String description;

    public String getChildname() {
        return childname;
    }

    public String getDescription() {
        return description;
    }

    public String getH5url() {
        return h5url;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getTitle() {
        return title;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
