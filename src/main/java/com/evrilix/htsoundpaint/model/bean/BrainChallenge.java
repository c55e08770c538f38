/*
 * Stores one entry with id, name, passStatus, picresurl and starCount, each through a plain getter
 * and setter. No constructor assigns them, so unset int fields read as 0 and unset strings as
 * null. The class is Serializable with a computed serialVersionUID.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class BrainChallenge implements Serializable {
    private int id;
    private String name;
    private int passStatus;
    private String picresurl;
    private int starCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassStatus(int passStatus) {
        this.passStatus = passStatus;
    }

    public void setPicresurl(String picresurl) {

        this.picresurl = picresurl;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

}
