/*
 * Request body for recording a user's uploaded video and pictures against one course class;
 * SpeakUploadPresenter fills every field and passes it to
 * CourseSubscribe.addSpeakUpActivityRecord. Fields are plain values with matching getters and
 * setters.
 */
package com.evrilix.htsoundpaint.module.course.common.model;

import java.io.Serializable;

/**
 * 描 述：用户上传视频和上传图片
 */
public class UserLinkRecord implements Serializable {

    /**
     * "classId":2,
     * "courseId":2,
     * "picUrlList":"string",
     * "videoUrl":"string",
     * "userId":0
     */

    private int classId;
    private int courseId;
    /**
     * Carries all picture addresses as one String, matching CourseWork.picUrlList.
     */
    private String picUrlList;
    private String videoUrl;
    private int userId;

    public int getClassId() {
        return classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Lists all five fields for logging, quoting the two String fields so an empty value prints as
     * '' and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "UserLinkRecord{" +
                "classId=" + classId +
                ", courseId=" + courseId +
                ", picUrlList='" + picUrlList + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", userId=" + userId +
                '}';
    }
}
