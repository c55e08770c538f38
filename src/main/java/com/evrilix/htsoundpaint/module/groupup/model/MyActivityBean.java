/*
 * Carries one activity entry, made up of an int id, cover, name, H5 URL, start and end time
 * strings and an int time status, each with a plain getter and setter.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class MyActivityBean implements Serializable {

    private int actid;
    private String cover;
    /**
     * Start and end times stay strings and are never parsed or compared here, so nothing checks
     * that endTime follows startTime.
     */
    private String endTime;
    private String h5Url;
    private String name;
    private String startTime;
    /**
     * timeStatus is a plain int with no constants or range check, and it reads 0 until set.
     */
    private int timeStatus;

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

    public String getStartTime() {
        return startTime;
    }

    public int getTimeStatus() {
        return timeStatus;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }
}
