/*
 * Holds one record tied to an activity, with its author's display fields, counters, status ints,
 * media strings and an attached PunchComment, all reached through one getter and one setter per
 * field. Every accessor just reads or assigns its field, so the object keeps whatever values it is
 * handed, with no validation or derived state. Ints start at 0 and object fields at null until
 * set. Java serialization also writes the held PunchComment, so that object's class must be
 * serializable whenever the field is not null.
 */
package com.evrilix.htsoundpaint.model.bean;

import com.evrilix.htsoundpaint.module.act.model.PunchComment;

import java.io.Serializable;

public class ActivityRecord implements Serializable {
    private String activityH5Url;
    private int activityId;
    private String activityName;
    private String className;
    private String content;
    private String courseName;
    /**
     * createtime and punchWhen are plain Strings, kept exactly as set with no parsing or time-zone
     * handling.
     */
    private String createtime;
    private String headpic;
    private int id;
    private int lightNum;
    /**
     * lightNum and lightStatus are set separately, and nothing here raises or lowers the count
     * when the status changes.
     */
    private int lightStatus;
    private String nickname;
    /**
     * Despite its name this is one String, not a List, and no splitting or joining of URLs happens
     * in this class.
     */
    private String picUrlList;
    /**
     * Held by reference: setPunchComment stores the given object, so changes made to it later are
     * visible through getPunchComment.
     */
    private PunchComment punchComment;
    private int punchCount;
    /**
     * punchDay and punchDayV2 are two unrelated ints as far as this class goes; writing one never
     * updates the other, so callers must pick the one they need.
     */
    private int punchDay;
    private int punchDayV2;
    private String punchWhen;
    private int status;
    private String title;
    private int userId;
    private String videoUrl;
    /**
     * vipFlag is an int, not a boolean, so any value it is given is kept as is, not only 0 or 1.
     */
    private int vipFlag;

    public String getActivityH5Url() {
        return activityH5Url;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getClassName() {
        return className;
    }

    public String getContent() {
        return content;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeadpic() {
        return headpic;
    }

    public int getId() {
        return id;
    }

    public int getLightNum() {
        return lightNum;
    }

    public int getLightStatus() {
        return lightStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    public PunchComment getPunchComment() {
        return punchComment;
    }

    public int getPunchCount() {
        return punchCount;
    }

    public int getPunchDay() {
        return punchDay;
    }

    public int getPunchDayV2() {
        return punchDayV2;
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

    public int getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setActivityH5Url(String activityH5Url) {
        this.activityH5Url = activityH5Url;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLightNum(int lightNum) {
        this.lightNum = lightNum;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setPunchComment(PunchComment punchComment) {
        this.punchComment = punchComment;
    }

    public void setPunchCount(int punchCount) {
        this.punchCount = punchCount;
    }

    public void setPunchDay(int punchDay) {
        this.punchDay = punchDay;
    }

    public void setPunchDayV2(int punchDayV2) {
        this.punchDayV2 = punchDayV2;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }
}
