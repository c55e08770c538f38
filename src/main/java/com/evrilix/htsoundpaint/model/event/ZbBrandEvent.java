/*
 * Bundles a type code, a course type, one Course and up to three lists of Classes into one mutable
 * object for passing between components. The fields are private with plain getters and setters.
 * The lists are stored by reference, so later changes the sender makes to them are visible to the
 * receiver.
 */
package com.evrilix.htsoundpaint.model.event;

import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;

import java.util.List;

public class ZbBrandEvent {

    private int type;
    private Course course;
    private List<Classes> firstList;
    private List<Classes> secondList;
    private List<Classes> thridList;
    private int courseType;

    /**
     * Leaves all three lists and the course null and both codes 0, so a receiver of an event built
     * this way must check for null before iterating.
     */
    public ZbBrandEvent() {
    }

    public Course getCourse() {
        return course;
    }

    public int getCourseType() {
        return courseType;
    }

    public List<Classes> getFirstList() {
        return firstList;
    }

    public List<Classes> getSecondList() {
        return secondList;
    }

    public List<Classes> getThridList() {
        return thridList;
    }

    public int getType() {
        return type;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setFirstList(List<Classes> firstList) {
        this.firstList = firstList;
    }

    public void setSecondList(List<Classes> secondList) {
        this.secondList = secondList;
    }

    public void setThridList(List<Classes> thridList) {
        this.thridList = thridList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each argument goes to the field of the same name; the assignment order does not matter.
     */
    public ZbBrandEvent(int type, List<Classes> firstList, List<Classes> secondList, List<Classes> thridList, int courseType, Course course) {
        this.type = type;
        this.secondList = secondList;
        this.thridList = thridList;
        this.firstList = firstList;
        this.courseType = courseType;
        this.course = course;
    }
}
