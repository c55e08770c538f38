/*
 * Holds a teacher's review of a child's work for one course step: who reviewed it, the remark and
 * correction state, timing and viewed status, the related image URLs, and the course's character
 * data list. It is a Serializable bean whose getters and setters only store and return values, so
 * callers decide what the int state fields mean.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes courseHanZiDTOList, so serializing succeeds only if the list
 * implementation and every WriteHanzi element in it are serializable.
 */
public class TeacherComment implements Serializable{
    /*环节资源id*/
    private int resId;
    /*老师id*/
    private int teacherId;
    /*名字*/
    private String name;
    /*老师头像*/
    private String teacherPri;
    /*课程id*/
    private int courseId;
    /*老师名字*/
    private String teacherName;

    /*批改状态*/
    private int correctState;
    /*老师评语内容*/
    private String remark;
    /*课程环节*/
    private int linkNo;
    /*课程汉字数据*/
    private List<WriteHanzi> courseHanZiDTOList;
    /*作品图片url*/
    private String workImgUrl;
    /*点评时间*/
    private String correctTime;
    /*是否已查看*/
    private int looked;
    /*作品id*/
    private int workId;
    private String commentUrl;
    /*班级id*/
    private int classId;
    /*环节通关情况*/
    private int linkPassed;
    /*返回时间*/
    private String backTime;

    /*背景图*/
    private String picBg;
    /*背景图--pad专用*/
    private String picBgPad;

    public String getBackTime() {
        return backTime;
    }

    public int getClassId() {
        return classId;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public int getCorrectState() {
        return correctState;
    }

    /**
     * correctTime and backTime are kept as strings exactly as set; nothing here parses them or
     * checks their format.
     */
    public String getCorrectTime() {
        return correctTime;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when nothing has been set.
     */
    public List<WriteHanzi> getCourseHanZiDTOList() {
        return courseHanZiDTOList;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLinkNo() {
        return linkNo;
    }

    public int getLinkPassed() {
        return linkPassed;
    }

    /**
     * looked, correctState and linkPassed are raw ints with no constants defined here. Each is 0
     * until a setter or deserialization fills it.
     */
    public int getLooked() {
        return looked;
    }

    public String getName() {
        return name;
    }

    public String getPicBg() {
        return picBg;
    }

    /**
     * picBg and picBgPad are stored independently; nothing in this class picks one of them for the
     * current device.
     */
    public String getPicBgPad() {
        return picBgPad;
    }

    public String getRemark() {
        return remark;
    }

    public int getResId() {
        return resId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPri() {
        return teacherPri;
    }

    public int getWorkId() {
        return workId;
    }

    public String getWorkImgUrl() {
        return workImgUrl;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public void setCorrectTime(String correctTime) {
        this.correctTime = correctTime;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getCourseHanZiDTOList.
     */
    public void setCourseHanZiDTOList(List<WriteHanzi> courseHanZiDTOList) {
        this.courseHanZiDTOList = courseHanZiDTOList;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLinkNo(int linkNo) {
        this.linkNo = linkNo;
    }

    public void setLinkPassed(int linkPassed) {
        this.linkPassed = linkPassed;
    }

    public void setLooked(int looked) {
        this.looked = looked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicBg(String picBg) {
        this.picBg = picBg;
    }

    public void setPicBgPad(String picBgPad) {
        this.picBgPad = picBgPad;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPri(String teacherPri) {
        this.teacherPri = teacherPri;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setWorkImgUrl(String workImgUrl) {
        this.workImgUrl = workImgUrl;
    }
}
