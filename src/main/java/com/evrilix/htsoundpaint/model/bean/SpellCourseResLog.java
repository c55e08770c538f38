/*
 * Holds one progress record for a course step: ids that tie it to a child, class, course, step,
 * resource and user, plus a completion flag, a percentage and a star value. Values come in through
 * the nine-argument constructor or setters, and nothing here validates or derives them.
 */
package com.evrilix.htsoundpaint.model.bean;

public class SpellCourseResLog {
    /**孩子id*/
    private int childId;

    /**班级id*/
    private int classId;

    /**课程id*/
    private int courseId;

    /**环节编号*/
    private int linkNo;

    /**环节资源id*/
    private int resId;

    /**用户id*/
    private int userId;

    /**环节完成标志*/
    private int linkComplete;

    /**进度百分比*/
    private int percent;

    /**星级*/
    private int starval;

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
     * Parameter order differs from field order: percent comes before linkComplete. Callers passing
     * positional values must follow this parameter list, not the field declarations.
     */
    public SpellCourseResLog(int childId, int classId, int courseId, int linkNo, int resId, int userId, int percent, int linkComplete, int starval) {
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.linkNo = linkNo;
        this.resId = resId;
        this.userId = userId;
        this.percent = percent;
        this.linkComplete = linkComplete;
        this.starval = starval;
    }

    /**
     * All nine int fields stay 0 until they are set.
     */
    public SpellCourseResLog() {
    }
}
