/*
 * Holds an image address with an integer corner radius, both plain get/set fields with no checks.
 */
package com.evrilix.htsoundpaint.module.act.model;

public class ImageBean {

    private int radius;
    private String url;//图片网址

    public int getRadius() {
        return radius;
    }

    public String getUrl() {
        return url;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
