/*
 * Holds one pushed course's class and course IDs, cover, name, type, a can-study flag, highlight
 * tips, introduction, and recommended picture and video. It has plain getters and setters and no
 * logic, and it is Serializable so the whole object can be written by Java serialization.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class PushCourseParam implements Serializable {


    /**
     * classId  integer  班级ID
     * courseCover  string  课程封面
     * courseId  integer  课程ID
     * courseName  string  课程名称
     * courseType  integer  课程类型
     * destCanStudy  integer  是否可以学习
     * highlightTips  string  热点提示
     * introduce  string  课程简介
     * recomPic  string  产品推荐图片
     * recomVideo  string  产品推荐视频
     */

    private String courseCover;
    /**
     * IDs and type default to 0 and strings to null, because no constructor is declared and the
     * setters are the only way to fill them.
     */
    private int classId;
    private int courseId;
    private String courseName;
    private int courseType;
    /**
     * destCanStudy is an int, not a boolean. Any int can be stored and an unset value reads as 0,
     * so callers decide which values allow study.
     */
    private int destCanStudy;
    private String highlightTips;
    private String introduce;
    private String recomPic;
    private String recomVideo;

    public int getClassId() {
        return classId;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getDestCanStudy() {
        return destCanStudy;
    }

    public String getHighlightTips() {
        return highlightTips;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getRecomPic() {
        return recomPic;
    }

    public String getRecomVideo() {
        return recomVideo;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setDestCanStudy(int destCanStudy) {
        this.destCanStudy = destCanStudy;
    }

    public void setHighlightTips(String highlightTips) {
        this.highlightTips = highlightTips;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setRecomPic(String recomPic) {
        this.recomPic = recomPic;
    }

    public void setRecomVideo(String recomVideo) {
        this.recomVideo = recomVideo;
    }
}
