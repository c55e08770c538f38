/*
 * Groups a child, class, course and resource id with picture, video and voice URL strings plus a
 * wallStatus int. An instance is built empty, through the seven- or eight-argument constructor, or
 * field by field through setters.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * Does not implement Serializable, unlike Link or MagicCard, so it cannot go through Java object
 * serialization as it stands.
 */
public class LitTeacherRecord {

    private int childId;
    private int classId;
    private int courseId;
    private String picUrl;
    private int resId;
    private String videoUrl;
    private String voiceUrl;
    private int wallStatus;

    /**
     * Leaves every int at 0 and every String null, and callers fill fields with the setters.
     */
    public LitTeacherRecord() {

    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getWallStatus() {
        return wallStatus;
    }

    public void setWallStatus(int wallStatus) {
        this.wallStatus = wallStatus;
    }

    /**
     * Sets every field except wallStatus, which stays 0: new LitTeacherRecord(1, 2, 3, "p", 4,
     * "v", "a") has wallStatus 0 until setWallStatus runs. The int arguments share one type, so
     * swapping childId and classId still compiles.
     */
    public LitTeacherRecord(int childId, int classId, int courseId, String picUrl, int resId, String videoUrl, String voiceUrl) {
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.picUrl = picUrl;
        this.resId = resId;
        this.videoUrl = videoUrl;
        this.voiceUrl = voiceUrl;
    }

    public LitTeacherRecord(int childId, int classId, int courseId, String picUrl, int resId, String videoUrl, String voiceUrl, int wallStatus) {
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.picUrl = picUrl;
        this.resId = resId;
        this.videoUrl = videoUrl;
        this.voiceUrl = voiceUrl;
        this.wallStatus = wallStatus;
    }
}
