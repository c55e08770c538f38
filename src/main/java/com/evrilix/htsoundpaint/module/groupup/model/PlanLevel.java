/*
 * Carries one level's book count, finished count, label id, name and picresurl string, and
 * DevelopPlanDay keeps one of these in its field named planLabel.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class PlanLevel implements Serializable {

    private int booknum;
    /**
     * finishNum is not checked against booknum, and both read 0 until set.
     */
    private int finishNum;
    /**
     * levelLabelId is the only id field here, and it defaults to 0 when never set.
     */
    private int levelLabelId;
    private String name;
    private String picresurl;

    public int getBooknum() {
        return booknum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getLevelLabelId() {
        return levelLabelId;
    }

    public String getName() {
        return name;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public void setBooknum(int booknum) {
        this.booknum = booknum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setLevelLabelId(int levelLabelId) {
        this.levelLabelId = levelLabelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }
}
