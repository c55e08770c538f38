/*
 * Carries five integer values for one record: classId and resId, plus starCount, starCourseCount
 * and isStar. All default to 0. isStar is an int rather than a boolean, so its type does not limit
 * it to two values.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class ResRecord implements Serializable {

    private int classId;
    private int resId;
    private int starCount;
    private int starCourseCount;
    /**
     * Stored and returned as given, so whatever number the source sends, including negatives, is
     * kept unchanged.
     */
    private int isStar;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public int getStarCourseCount() {
        return starCourseCount;
    }

    public void setStarCourseCount(int starCourseCount) {
        this.starCourseCount = starCourseCount;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }
}
