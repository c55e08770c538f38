/*
 * Describes one part of a video: its position, start and end times, and the source URL. Values are
 * stored as given, and nothing checks that startTime comes before endTime.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 视频片段信息
 */
public class VideoRBI {
    /**位置*/
    private int position;
    /**开始时间*/
    private int startTime;
    /**结束时间*/
    private int endTime;
    /**视频播放源*/
    private String url;

    public int getEndTime() {
        return endTime;
    }

    public int getPosition() {
        return position;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Arguments follow field order: position, startTime, endTime, url.
     */
    public VideoRBI(int position, int startTime, int endTime, String url) {
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
    }

    /**
     * The ints start at 0 and url at null.
     */
    public VideoRBI() {
    }
}
