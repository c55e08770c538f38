/*
 * Bundles one game-pass answer submission: the answer text plus child, class, course and resource
 * IDs, a quiz count and a user ID. It is a plain holder with getters and setters and no logic, and
 * it is Serializable so it can be written whole.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class PassGameSaveDTO implements Serializable {


    /**
     * {
     *     "answerInfo": "和和和和",
     *     "childId": 2,
     *     "classId": 1631,
     *     "courseId": 1354,
     *     "resId": 1201,
     *     "quizCount":2,
     *     "userid":25492
     * }
     */

    private String answerInfo;
    /**
     * All IDs are ints that default to 0 when unset, so a 0 cannot be told apart from a missing
     * value.
     */
    private int childId;
    private int classId;
    private int courseId;
    private int resId;
    private int quizCount;
    private int userid;

    public PassGameSaveDTO() {
    }

    public String getAnswerInfo() {
        return answerInfo;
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

    public int getQuizCount() {
        return quizCount;
    }

    public int getResId() {
        return resId;
    }

    public int getUserid() {
        return userid;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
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

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Leaves quizCount and userid at 0; use the seven-argument constructor or the setters when
     * those values are needed.
     */
    public PassGameSaveDTO(String answerInfo, int childId, int classId, int courseId, int resId) {
        this.answerInfo = answerInfo;
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.resId = resId;
    }

    /**
     * Sets every field; arguments are stored as given with no range or null checks, so answerInfo
     * may be null.
     */
    public PassGameSaveDTO(String answerInfo, int childId, int classId, int courseId, int resId, int quizCount, int userid) {
        this.answerInfo = answerInfo;
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.resId = resId;
        this.quizCount = quizCount;
        this.userid = userid;
    }
}
