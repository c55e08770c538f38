/*
 * Bundles four separately typed lists, of Audio, HomeInfo.Album, Course and Video items, into one
 * serializable record. Each setter keeps the given list itself without copying and each getter
 * returns that same list, so an unset list reads as null rather than empty.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class ReadRecord implements Serializable {

    private List<Audio> audioList;
    private List<HomeInfo.Album> bookList;
    private List<Course> courseList;
    private List<Video> videoList;

    public List<Audio> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<Audio> audioList) {
        this.audioList = audioList;
    }

    public List<HomeInfo.Album> getBookList() {
        return bookList;
    }

    public void setBookList(List<HomeInfo.Album> bookList) {
        this.bookList = bookList;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
