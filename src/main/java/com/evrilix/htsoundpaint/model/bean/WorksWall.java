/*
 * Describes one entry: child, class, course, teacher and resource ids, text fields such as
 * childname, birthday, createtime and evaluate, and picture, video, voice and share-link strings.
 * Each value is set and read on its own with no parsing, so dates stay strings and the three
 * status fields stay plain ints.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived id, and entries
 * serialized earlier no longer read back.
 */
public class WorksWall implements Serializable {

    /**
     * birthday and createtime are raw strings in whatever format the source supplied; no parsing
     * or validation happens here.
     */
    private String birthday;
    private int childId;
    private String childname;
    private int choiceStatus;
    private int classId;
    private String className;
    private int courseId;
    private String createtime;
    private String evaluate;
    private String headpic;
    /**
     * id is separate from childId, classId, courseId, littleTeacherId and resId; each holds its
     * own value and none defaults from another.
     */
    private int id;
    private int littleTeacherId;
    private String picUrl;
    private String shareLink;
    /**
     * status, choiceStatus and wallStatus are independent ints whose meanings this class does not
     * define; all start at 0.
     */
    private int status;
    private String videoUrl;
    private String voiceUrl;
    private int wallStatus;
    private int resId;

    /**
     * The resId accessors come before the others but behave the same way, returning or overwriting
     * the field with no check.
     */
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChildId() {
        return childId;
    }

    public String getChildname() {
        return childname;
    }

    public int getChoiceStatus() {
        return choiceStatus;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getHeadpic() {
        return headpic;
    }

    public int getId() {
        return id;
    }

    public int getLittleTeacherId() {
        return littleTeacherId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getWallStatus() {
        return wallStatus;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setChoiceStatus(int choiceStatus) {
        this.choiceStatus = choiceStatus;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLittleTeacherId(int littleTeacherId) {
        this.littleTeacherId = littleTeacherId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWallStatus(int wallStatus) {
        this.wallStatus = wallStatus;
    }
}
