/*
 * Read-only record of one activity: id, name, start and end times kept as strings, and two counts.
 * With no setters, all values come from deserialization or reflection, and the times are not
 * parsed here.
 */
package com.evrilix.htsoundpaint.module.act.model;

import java.io.Serializable;

/**
 * 老师点评管理中的一个活动：已点评和待点评数量
 */
public class ActivityComment implements Serializable {
    private int actid;
    private String name;
    private String startTime;
    private String endTime;
    private int commentNum;
    private int toCommentNum;

    public int getActid() {
        return actid;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getToCommentNum() {
        return toCommentNum;
    }
}
