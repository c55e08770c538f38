/*
 * Holds one follow item's content. Its strings are a title, text with its textTrans, and videoUrl,
 * audiourl, imageurl, subaudio and subimage values, and its ints are pageNo, score and sel. Each
 * accessor only stores or returns its value, so strings stay null and ints stay 0 until set.
 * Nothing limits score or sel to a range.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class SimpleFollow implements Serializable {

    private String title;
    private String videoUrl;
    private String audiourl;
    private String imageurl;
    private String subaudio;
    private int pageNo;
    private int score;
    /**
     * sel is an int rather than a boolean, unlike the isSel flag in Rule, so any integer can be
     * stored.
     */
    private int sel;
    private String subimage;

    /**
     * text and textTrans are stored independently, so setting one never changes or clears the
     * other.
     */
    private String text;
    private String textTrans;

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getSubaudio() {
        return subaudio;
    }

    public void setSubaudio(String subaudio) {
        this.subaudio = subaudio;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSel() {
        return sel;
    }

    public void setSel(int sel) {
        this.sel = sel;
    }

    public String getSubimage() {
        return subimage;
    }

    public void setSubimage(String subimage) {
        this.subimage = subimage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextTrans() {
        return textTrans;
    }

    public void setTextTrans(String textTrans) {
        this.textTrans = textTrans;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
