/*
 * Collects a childname, day and star counters, background and head picture strings, a comment link
 * and a list of CommentsInformation entries, all filled through setters and read through getters
 * with no computed values.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class WriteWallInfo implements Serializable {

    private String childname;
    private String commentUrl;
    /**
     * followDay, practiceDay, goUpWallCount and starcount are stored as given; the bean neither
     * derives one from another nor rejects negative values.
     */
    private int followDay;
    private int goUpWallCount;
    /**
     * picBg and picBgPad are two separate background strings, and the bean never falls back from
     * one to the other when one is null.
     */
    private String picBg;
    private String picBgPad;
    private int practiceDay;
    private int starcount;
    private String userHeadPic;
    /**
     * The list is null until set, so callers must check for null before iterating.
     */
    private List<CommentsInformation> commentsInformations;

    public String getChildname() {
        return childname;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public List<CommentsInformation> getCommentsInformations() {
        return commentsInformations;
    }

    public int getFollowDay() {
        return followDay;
    }

    public int getGoUpWallCount() {
        return goUpWallCount;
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

    public int getStarcount() {
        return starcount;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    /**
     * Stores the caller's list reference without copying, and the getter returns that same list,
     * so changes made through either side show up on the other.
     */
    public void setCommentsInformations(List<CommentsInformation> commentsInformations) {
        this.commentsInformations = commentsInformations;
    }

    public void setFollowDay(int followDay) {
        this.followDay = followDay;
    }

    public void setGoUpWallCount(int goUpWallCount) {
        this.goUpWallCount = goUpWallCount;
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

    public void setStarcount(int starcount) {
        this.starcount = starcount;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

}
