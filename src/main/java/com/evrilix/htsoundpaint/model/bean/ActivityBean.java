/*
 * Carries one activity entry as independent fields behind plain getters and setters that store and
 * return values unchanged, and implements Serializable so the whole object can be written with
 * Java serialization.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {
    private int actid;
    private String cover;
    /**
     * Start and end times are kept as Strings and never parsed here, so their format is whatever
     * the setter was given, and nothing here checks that startTime comes before endTime.
     */
    private String endTime;
    private String h5Url;
    private String name;
    private int peopleEnroll;
    private String startTime;

    public int getActid() {
        return actid;
    }

    public String getCover() {
        return cover;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getName() {
        return name;
    }

    public int getPeopleEnroll() {
        return peopleEnroll;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setActid(int actid) {
        this.actid = actid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleEnroll(int peopleEnroll) {
        this.peopleEnroll = peopleEnroll;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
