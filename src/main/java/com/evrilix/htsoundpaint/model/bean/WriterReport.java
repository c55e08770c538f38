/*
 * Holds one report for a writing user as a Serializable bean: the user's head picture and name,
 * image URLs for the written work and for phone and tablet backgrounds, several day and count
 * totals, an invite message and a list of WriteHanzi. Each field starts at 0 or null and changes
 * only through its setter. No field is checked or derived from another.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class WriterReport implements Serializable {
    private int resId;
    private String userHeadPic;//头像地址
    private String childname;//用户名
    private String workImgUrl;//学好的字帖
    private String picBg;//手机版背景图
    private String picBgPad;//平板版背景图
    private int goUpWallCount;
    private int practiceDay;//练习天数
    private int followDay;
    private String inviteMsg;
    /**
     * Null until setCourseHanZiDTOList is called. The getter hands back that same list object, so
     * changes made through it show up in this report. Serializing the report also serializes this
     * list and its WriteHanzi elements, and that throws NotSerializableException if any of them is
     * not serializable.
     */
    private List<WriteHanzi> courseHanZiDTOList;

    public String getChildname() {
        return childname;
    }

    public List<WriteHanzi> getCourseHanZiDTOList() {
        return courseHanZiDTOList;
    }

    public int getFollowDay() {
        return followDay;
    }

    public int getGoUpWallCount() {
        return goUpWallCount;
    }

    public String getInviteMsg() {
        return inviteMsg;
    }

    public String getPicBg() {
        return picBg;
    }

    public String getPicBgPad() {
        return picBgPad;
    }

    public int getPracticeDay() {
        return practiceDay;
    }

    public int getResId() {
        return resId;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public String getWorkImgUrl() {
        return workImgUrl;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setCourseHanZiDTOList(List<WriteHanzi> courseHanZiDTOList) {
        this.courseHanZiDTOList = courseHanZiDTOList;
    }

    public void setFollowDay(int followDay) {
        this.followDay = followDay;
    }

    public void setGoUpWallCount(int goUpWallCount) {
        this.goUpWallCount = goUpWallCount;
    }

    public void setInviteMsg(String inviteMsg) {
        this.inviteMsg = inviteMsg;
    }

    public void setPicBg(String picBg) {
        this.picBg = picBg;
    }

    public void setPicBgPad(String picBgPad) {
        this.picBgPad = picBgPad;
    }

    public void setPracticeDay(int practiceDay) {
        this.practiceDay = practiceDay;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public void setWorkImgUrl(String workImgUrl) {
        this.workImgUrl = workImgUrl;
    }
}
