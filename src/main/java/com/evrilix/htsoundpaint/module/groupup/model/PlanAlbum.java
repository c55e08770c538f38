/*
 * Carries one album's values as plain fields with getters and setters, and DevelopPlanDay holds
 * one through its planAlbum field. Every int field starts at 0 and every string at null until set,
 * and no method checks one field against another.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class PlanAlbum implements Serializable {

    private int albumid;
    /**
     * booknum and finishNum are kept apart with no check, so finishNum may be set above booknum; a
     * caller showing progress such as 3 of 10 should guard against that.
     */
    private int booknum;
    private String description;
    private int finishNum;
    private int firstBookId;
    /**
     * freed and type are plain ints with no named constants here, so their meaning comes only from
     * whoever sets them.
     */
    private int freed;
    private String keywords;
    private String name;
    private String picresurl;
    /**
     * playVolume is an int, so a count beyond Integer.MAX_VALUE cannot be stored in it.
     */
    private int playVolume;
    private int type;

    public int getAlbumid() {
        return this.albumid;
    }

    public int getBooknum() {
        return this.booknum;
    }

    public String getDescription() {
        return this.description;
    }

    public int getFinishNum() {
        return this.finishNum;
    }

    public int getFirstBookId() {
        return this.firstBookId;
    }

    public int getFreed() {
        return this.freed;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public String getName() {
        return this.name;
    }

    public String getPicresurl() {
        return this.picresurl;
    }

    public int getPlayVolume() {
        return this.playVolume;
    }

    public int getType() {
        return this.type;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setBooknum(int booknum) {
        this.booknum = booknum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setFirstBookId(int firstBookId) {
        this.firstBookId = firstBookId;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }

    public void setPlayVolume(int playVolume) {
        this.playVolume = playVolume;
    }

    public void setType(int type) {
        this.type = type;
    }
}
