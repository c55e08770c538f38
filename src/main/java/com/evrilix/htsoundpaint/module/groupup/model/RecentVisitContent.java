/*
 * Pairs an int type with either an album or a course for a recently visited item; nothing here
 * keeps the type and the filled field in step.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.io.Serializable;

/**
 * 最近阅读的绘本or课程
 */
public class RecentVisitContent implements Serializable {
    private int type;
    /**
     * Both referenced types must be serializable for an instance to be written with Java
     * serialization.
     */
    private HomeInfo.Album album;//绘本
    private Course course;//课程

    public HomeInfo.Album getAlbum() {
        return album;
    }

    public Course getCourse() {
        return course;
    }

    public int getType() {
        return type;
    }

    public void setAlbum(HomeInfo.Album album) {
        this.album = album;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setType(int type) {
        this.type = type;
    }
}
