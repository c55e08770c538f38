/*
 * Groups a service id and a title with two contact channels, tel and wx, each held as a number
 * string plus an image string. Every field is set and read on its own, with no validation.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class CustomService implements Serializable {
    private int serviceId;
    private String title;
    private String telImg;
    /**
     * telNumber is a String, so leading zeros and separators are kept exactly as given.
     */
    private String telNumber;
    private String wxNumber;
    /**
     * wxImg and telImg are raw strings and stay null until their setters run.
     */
    private String wxImg;

    public int getServiceId() {
        return serviceId;
    }

    public String getTelImg() {
        return telImg;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getWxImg() {
        return wxImg;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setTelImg(String telImg) {
        this.telImg = telImg;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }
}
