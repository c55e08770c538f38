/*
 * Describes one submitted work record: the child, class, course and teacher ids it belongs to, its
 * picture, voice and video URLs, the evaluation and share link, several status ints, and the
 * child's display details. It is a Serializable bean whose getters and setters only store and
 * return values, with no checks or derived fields.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization needs no other types to be
 * serializable.
 */
public class TeacherRecord implements Serializable {
    /**
     * 头像
     */
    private String headpic;
    /**
     * 作品图片url
     */
    private String picUrl;
    /**
     * 音频url
     */
    private String voiceUrl;
    /**
     * 视频url
     */
    private String videoUrl;


    /**
     * 创建时间
     */
    private String createtime;
    /**
     * 老师评语
     */
    private String evaluate;
    /**
     * 记录id
     */
    private int id;
    /**
     * 孩子id
     */
    private int childId;
    /**
     * Numeric class id; className further down holds a separate text value that is never derived
     * from it.
     */
    private int classId;
    /**
     * status, wallStatus and choiceStatus are plain ints with no constants defined here. Each is 0
     * until a setter or deserialization fills it.
     */
    private int status;
    private int wallStatus;
    private int resId;

    /**分享链接**/
    private String shareLink;
    private int choiceStatus;
    /**课程id*/
    private int courseId;
    /**小老师id*/
    private int littleTeacherId;
    /**孩子名字*/
    private String childname;
    /**生日*/
    private String birthday;
    /**班级名称*/
    private String className;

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

    /**
     * createtime and birthday are unparsed strings, returned exactly as stored.
     */
    public String getCreatetime() {
        return createtime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getHeadpic() {
        return headpic;
    }

    /**
     * id is a separate value from childId, courseId and littleTeacherId; the setters never sync
     * them.
     */
    public int getId() {
        return id;
    }

    public int getLittleTeacherId() {
        return littleTeacherId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the share link string as set; no URL check is made.
     */
    public String getShareLink() {
        return shareLink;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The picture, voice and video URLs are independent, and any of them is null if never set.
     */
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

    public void setResId(int resId) {
        this.resId = resId;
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
