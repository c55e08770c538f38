/*
 * Carries six int ids (card, child, class, course, resource and user), built empty or all at once
 * and changed afterwards only through setters.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * Not Serializable and has no toString or equals, so two instances with equal ids are still
 * different objects to equals.
 */
public class MagicCardVO {


    /**
     * cardId : 0
     * childId : 0
     * classId : 0
     * courseId : 0
     * resId : 0
     * userId : 0
     */

    private int cardId;
    private int childId;
    private int classId;
    private int courseId;
    private int resId;
    private int userId;

    public MagicCardVO() {
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * All six parameters are int, so an argument passed in the wrong slot compiles and is stored
     * silently. The order is cardId, childId, classId, courseId, resId, userId.
     */
    public MagicCardVO(int cardId, int childId, int classId, int courseId, int resId, int userId) {
        this.cardId = cardId;
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.resId = resId;
        this.userId = userId;
    }
}
