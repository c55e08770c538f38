/*
 * Describes one playable video item: its id, album id, descriptive text fields, cover and link
 * URLs, duration, and several int status fields. It also holds an isPlaying flag that is set
 * through setPlaying and read through isPlaying(). It is a Serializable bean that only stores and
 * returns values, and the flag is serialized along with the rest.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 视频信息实体类
 */
public class Video implements Serializable {
    /**封面*/
    private String cover;
    /**视频id*/
    private int videoId;
    private int albumid;
    private String author;
    private int booknum;
    private String des;
    /*视频长度*/
    private int duration;
    /**
     * freed, readStatus, shelfStatus and addBookSelf are plain ints with no constants defined
     * here, and each starts at 0.
     */
    private int freed;
    private String label;
    private int readStatus;
    private int shelfStatus;
    /**
     * sort is a string, not a number, so any ordering by it is textual unless a caller converts
     * it.
     */
    private String sort;
    private String title;
    /**链接**/
    private String url;
    private int addBookSelf;
    /**正在播放**/
    private boolean isPlaying;

    public int getAddBookSelf() {
        return addBookSelf;
    }

    public int getAlbumid() {
        return albumid;
    }

    public String getAuthor() {
        return author;
    }

    public int getBooknum() {
        return booknum;
    }

    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    public int getDuration() {
        return duration;
    }

    public int getFreed() {
        return freed;
    }

    public String getLabel() {
        return label;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * The accessors drop the is prefix from the field name: isPlaying() reads it and
     * setPlaying(boolean) writes it. This matters for tools that match bean properties by accessor
     * name.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setAddBookSelf(int addBookSelf) {
        this.addBookSelf = addBookSelf;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBooknum(int booknum) {
        this.booknum = booknum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPlaying(boolean playing) {
        // The parameter is named playing, so the field can be assigned without this.
        isPlaying = playing;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
