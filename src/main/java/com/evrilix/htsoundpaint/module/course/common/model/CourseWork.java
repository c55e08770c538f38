/*
 * Serializable record of one user's submitted course work, which SpeakUploadPresenter receives as
 * the data of a fetch and hands to SpeakUploadMvpView.getSpeakUpActivityRecord. It stores values
 * through plain getters and setters with no checks or conversion, so each field is exactly what
 * was last set.
 */
package com.evrilix.htsoundpaint.module.course.common.model;

import java.io.Serializable;

public class CourseWork implements Serializable {

    private String userName;
    private String userPic;
    /**
     * A single String rather than a collection, the same shape UserLinkRecord sends when
     * uploading; this class does no splitting of it.
     */
    private String picUrlList;
    private String punchWhen;
    /**
     * The three int fields start at 0 until set, so 0 cannot be told apart from a value that was
     * never filled in.
     */
    private int status;
    private int nextClassResUnlockStatus;
    private String courseName;
    private String videoUrl;
    private String title;
    private int vipTag;

    public String getCourseName() {
        return courseName;
    }

    public int getNextClassResUnlockStatus() {
        return nextClassResUnlockStatus;
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    public String getPunchWhen() {
        return punchWhen;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVipTag() {
        return vipTag;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setNextClassResUnlockStatus(int nextClassResUnlockStatus) {
        this.nextClassResUnlockStatus = nextClassResUnlockStatus;
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setPunchWhen(String punchWhen) {
        this.punchWhen = punchWhen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipTag(int vipTag) {
        this.vipTag = vipTag;
    }
}
