/*
 * Groups comment counts for the month, for today and in total with a list of ActivityComment
 * items. The counts are set separately and are not derived from the list here. It implements
 * Serializable, so serializing it succeeds only if the list and every ActivityComment in it are
 * serializable too.
 */
package com.evrilix.htsoundpaint.module.act.model;

import java.io.Serializable;
import java.util.List;

public class TeacherPunchManage implements Serializable {

    private int commentMonthNum;
    private int commentTodayNum;
    private int commentTotalNum;
    /**
     * Null until set; the getter returns this same list, not a copy, so changes made through it
     * show here.
     */
    private List<ActivityComment> activityCommentData;
    public int getCommentMonthNum() {
        return commentMonthNum;
    }

    public int getCommentTodayNum() {
        return commentTodayNum;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public List<ActivityComment> getActivityCommentData() {
        return activityCommentData;
    }

    public void setActivityCommentData(List<ActivityComment> activityCommentData) {
        this.activityCommentData = activityCommentData;
    }

    public void setCommentMonthNum(int commentMonthNum) {
        this.commentMonthNum = commentMonthNum;
    }

    public void setCommentTodayNum(int commentTodayNum) {
        this.commentTodayNum = commentTodayNum;
    }

    public void setCommentTotalNum(int commentTotalNum) {
        this.commentTotalNum = commentTotalNum;
    }
}
