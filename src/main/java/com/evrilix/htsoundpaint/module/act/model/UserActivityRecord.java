/*
 * Holds one check-in record for an activity: its own id, the activity id, text, title, a video
 * address and the picture address list. All six fields are plain getters and setters with no
 * validation. picUrlList is a single String and is not split here.
 */
package com.evrilix.htsoundpaint.module.act.model;

public class UserActivityRecord {
    /// <summary>
    /// 活动打卡信息id
    /// </summary>
    private int id;

    /// <summary>
    /// 活动id
    /// </summary>
    private int activityId;

    /// <summary>
    /// 打卡文本
    /// </summary>
    private String content;

    /// <summary>
    /// 标题
    /// </summary>
    private String title;

    /// <summary>
    /// 视频地址
    /// </summary>
    private String videoUrl;

    /// <summary>
    /// 图片地址列表
    /// </summary>
    private String picUrlList;

    public int getActivityId() {
        return activityId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Prints activityId, content, title, videoUrl and picUrlList but leaves out id, so two records
     * that differ only in id print the same.
     */
    @Override
    public String toString() {
        return "UserActivityRecord{" +
                "activityId=" + activityId +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", picUrlList='" + picUrlList + '\'' +
                '}';
    }
}
