/*
 * Bundles the child, class, course and resource ids that name one resource request, plus a
 * productId, as a plain mutable bean.
 */
package com.evrilix.htsoundpaint.model.bean;

public class CourseResParam {
    private int childId;
    private int classId;
    private int courseId;
    private int resId;

    /**
     * The four-argument constructor does not set this, so it stays 0 unless setProductId is called
     * after construction.
     */
    private int productId;

    public CourseResParam() {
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

    public int getProductId() {
        return productId;
    }

    public int getResId() {
        return resId;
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

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Arguments go childId, classId, courseId, resId; all are ints, so the compiler does not catch
     * two of them swapped.
     */
    public CourseResParam(int childId, int classId, int courseId, int resId) {
        this.childId = childId;
        this.classId = classId;
        this.courseId = courseId;
        this.resId = resId;
    }


}
