/*
 * Holds one comment as seven strings: its text and time, fields for audio, pictures and video, and
 * the commenting teacher's name and head picture. Each field has a plain getter and setter with no
 * checks or parsing, so empty or null values pass through unchanged. It implements Serializable
 * without a declared serialVersionUID, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
package com.evrilix.htsoundpaint.module.act.model;

import java.io.Serializable;

public class PunchComment implements Serializable {

    /**
     * The media fields are kept as raw strings; this class does not split or check commentPics or
     * any other value.
     */
    private String commentAudio;
    private String commentPics;
    private String commentText;
    private String commentTime;
    private String commentVideo;
    private String teacherHeadPic;
    private String teacherName;
    public String getCommentAudio() {
        return commentAudio;
    }

    public String getCommentPics() {
        return commentPics;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentVideo() {
        return commentVideo;
    }

    public String getTeacherHeadPic() {
        return teacherHeadPic;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setCommentAudio(String commentAudio) {
        this.commentAudio = commentAudio;
    }

    public void setCommentPics(String commentPics) {
        this.commentPics = commentPics;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentVideo(String commentVideo) {
        this.commentVideo = commentVideo;
    }

    public void setTeacherHeadPic(String teacherHeadPic) {
        this.teacherHeadPic = teacherHeadPic;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example commentText='null'.
        return "PunchComment{" +
                "commentAudio='" + commentAudio + '\'' +
                ", commentPics='" + commentPics + '\'' +
                ", commentText='" + commentText + '\'' +
                ", commentTime='" + commentTime + '\'' +
                ", commentVideo='" + commentVideo + '\'' +
                ", teacherHeadPic='" + teacherHeadPic + '\'' +
                ", teacherName='" + teacherName + '\'' +
                '}';
    }
}
