/*
 * Holds the data for one review entry. It has ids linking it to a class, course, resource, work
 * and teacher, name and picture strings for teacher and user, two time strings, an int time,
 * several state ints, and a list of WriteHanzi. The code is plain accessors with no validation, so
 * values keep whatever form the source supplied. Because the class is Serializable, serializing an
 * instance also writes courseHanZiDTOList, whose elements must then be Serializable.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  点评页面每张点评的bean类<br>
 * 
 */
public class CommentsInformation implements Serializable {

    /**
     * backTime and createtime are strings, while correctTime is an int. Nothing here parses or
     * converts them, so their format is whatever was stored.
     */
    private String backTime;
    private int classId;
    /**
     * Unset it reads 0. No allowed values are defined in this class.
     */
    private int correctState;
    private int correctTime;
    private int courseId;
    /**
     * Per-entry address, kept separately from CommentInfors.commentUrl. Neither class copies one
     * into the other.
     */
    private String commentUrl;
    private String createtime;
    /**
     * looked and upWall are ints used as flags by name, but this class defines no allowed values
     * and nothing reads them here.
     */
    private int looked;
    private String remark;
    private int resId;
    /**
     * teacherId, teacherName and teacherPri are set independently, so nothing guarantees the name
     * and picture belong to the stored id.
     */
    private int teacherId;
    private String teacherName;
    private String teacherPri;
    private int upWall;
    /**
     * userName and userPri are likewise separate fields, with no check that they describe the same
     * user.
     */
    private String userName;
    private String userPri;
    private String workImgUrl;
    private int workId;

    /**
     * Null until setCourseHanZiDTOList is called. The getter returns this list itself, so callers
     * see and make changes in place.
     */
    private List<WriteHanzi> courseHanZiDTOList;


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

    public int getCorrectTime() {
        return correctTime;
    }

    public List<WriteHanzi> getCourseHanZiDTOList() {
        return courseHanZiDTOList;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getLooked() {
        return looked;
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

    public int getUpWall() {
        return upWall;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPri() {
        return userPri;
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

    public void setCorrectTime(int correctTime) {
        this.correctTime = correctTime;
    }

    public void setCourseHanZiDTOList(List<WriteHanzi> courseHanZiDTOList) {
        this.courseHanZiDTOList = courseHanZiDTOList;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setLooked(int looked) {
        this.looked = looked;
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

    public void setUpWall(int upWall) {
        this.upWall = upWall;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPri(String userPri) {
        this.userPri = userPri;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setWorkImgUrl(String workImgUrl) {
        this.workImgUrl = workImgUrl;
    }

}
