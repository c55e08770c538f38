/*
 * Carries one course's values as plain fields with getters and setters, and DevelopPlanDay holds
 * one through its planCourse field. Every int field starts at 0 and every string at null until
 * set.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class PlanCourse implements Serializable {

    private int courseId;
    private String courseName;
    private int courseType;
    /**
     * finishNum, learningNum and totalClass are separate ints with no check between them, so
     * finishNum may be set above totalClass.
     */
    private int finishNum;
    /**
     * hasPermission is an int, not a boolean, so code that tests it must choose which values count
     * as allowed; nothing here limits it to 0 and 1.
     */
    private int hasPermission;
    private String introduce;
    /**
     * label and labelDes are independent strings, and setting one does not clear or update the
     * other.
     */
    private String label;
    private String labelDes;
    private int learningNum;
    private String squareUrl;
    private String title;
    private int totalClass;

    /**
     * The getters return fields as stored, so a never-set courseId reads as 0 and cannot be told
     * apart here from a real id of 0.
     */
    public int getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public int getFinishNum() {
        return this.finishNum;
    }

    public int getHasPermission() {
        return this.hasPermission;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLabelDes() {
        return this.labelDes;
    }

    public int getLearningNum() {
        return this.learningNum;
    }

    public String getSquareUrl() {
        return this.squareUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalClass() {
        return this.totalClass;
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

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelDes(String labelDes) {
        this.labelDes = labelDes;
    }

    public void setLearningNum(int learningNum) {
        this.learningNum = learningNum;
    }

    public void setSquareUrl(String squareUrl) {
        this.squareUrl = squareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalClass(int totalClass) {
        this.totalClass = totalClass;
    }
}
