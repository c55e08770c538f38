/*
 * Wraps a list of CommentsInformation together with a comment address and two background picture
 * addresses. Each CommentsInformation also carries its own commentUrl, so the address exists at
 * both levels and nothing here keeps the two in step.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentInfors implements Serializable {

    private String commentUrl;
    private String picBg;
    private String picBgPad;
    /**
     * Null until set, and getCommentsInfors returns this list itself rather than a copy.
     */
    private List<CommentsInformation> commentsInfors;

    public String getCommentUrl() {
        return commentUrl;
    }

    public List<CommentsInformation> getCommentsInfors() {
        return commentsInfors;
    }

    public String getPicBg() {
        return picBg;
    }

    public String getPicBgPad() {
        return picBgPad;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void setCommentsInfors(List<CommentsInformation> commentsInfors) {
        this.commentsInfors = commentsInfors;
    }

    public void setPicBg(String picBg) {
        this.picBg = picBg;
    }

    public void setPicBgPad(String picBgPad) {
        this.picBgPad = picBgPad;
    }


}
