/*
 * Keeps a user's place in one course (the course id plus current class and level ids) as
 * Serializable plain fields that read 0 until set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class CourseUser implements Serializable {

    private int courseId;
    /**
     * The property name follows this spelling through its getter and setter, so it does not match
     * Course's currentClassId and copying between the two needs explicit calls.
     */
    private int currentClasslId;
    private int currentLevelId;

    public int getCourseId() {
        return courseId;
    }

    public int getCurrentClasslId() {
        return currentClasslId;
    }

    public int getCurrentLevelId() {
        return currentLevelId;
    }


    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCurrentClasslId(int currentClasslId) {
        this.currentClasslId = currentClasslId;
    }

    public void setCurrentLevelId(int currentLevelId) {
        this.currentLevelId = currentLevelId;
    }
}
