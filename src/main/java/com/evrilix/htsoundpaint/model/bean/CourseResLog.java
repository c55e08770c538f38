/*
 * Records one progress entry for a content item inside a class: the child, class, course, resource
 * and user ids, the item's position and its progress. Unlike the course beans beside it, it does
 * not implement Serializable.
 */
package com.evrilix.htsoundpaint.model.bean;

public class CourseResLog {

    private int childId;
    private int classId;
    private int courseId;
    private int linkNo;//课时里内容序号
    private int resId;
    private int userId;
    /**
     * Only the seven-argument constructor assigns percent; no accessor reads or writes it, so an
     * object built with the empty constructor keeps 0.
     */
    private int percent;//课时里内容序号进度


    public CourseResLog() {
    }





    public int getChildId() {
        return childId;
    }

    public int getClassId() {
        return classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLinkNo() {
        return linkNo;
    }

    public int getResId() {
        return resId;
    }

    public int getUserId() {
        return userId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLinkNo(int linkNo) {
        this.linkNo = linkNo;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Arguments go childId, classId, courseId, linkNo, resId, userId, percent; all are ints, so
     * swapped values still compile and go unnoticed.
     */
    public CourseResLog(int childId, int classId, int courseId, int linkNo, int resId, int userId, int percent) {
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.linkNo = linkNo;
        this.resId = resId;
        this.userId = userId;
        this.percent = percent;
    }
}
