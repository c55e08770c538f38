/*
 * Groups a list of Classes under a name; both are stored and returned as given, the list by
 * reference, so edits through getCourseClassVOList change this object.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CourseClass implements Serializable {
    private List<Classes> courseClassVOList;

    public List<Classes> getCourseClassVOList() {
        return courseClassVOList;
    }

    public void setCourseClassVOList(List<Classes> courseClassVOList) {
        this.courseClassVOList = courseClassVOList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
}
