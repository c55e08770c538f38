/*
 * Holds one ranking section as a serializable bean: a name and subname, three int identifiers, and
 * separate lists of albums, audio albums and courses. Each field has a plain getter and setter
 * that store and return the reference as given, with no validation.
 */
package com.evrilix.htsoundpaint.module.search.model;

import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list objects and their elements are
 * serializable as well.
 */
public class Rank implements Serializable {
    /**
     * Each list stays null until its setter is called, so readers must handle a missing list as
     * well as an empty one.
     */
    private List<HomeInfo.Album> albums;
    private List<HomeInfo.Album> audioAlbums;
    private List<Course> courses;
    private String name;
    private int navid;
    private int partid;
    private int showtype;
    private String subname;

    public List<HomeInfo.Album> getAlbums() {
        return albums;
    }

    public List<HomeInfo.Album> getAudioAlbums() {
        return audioAlbums;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public String getName() {
        return name;
    }

    public int getNavid() {
        return navid;
    }

    public int getPartid() {
        return partid;
    }

    public int getShowtype() {
        return showtype;
    }

    public String getSubname() {
        return subname;
    }

    public void setAlbums(List<HomeInfo.Album> albums) {
        this.albums = albums;
    }

    public void setAudioAlbums(List<HomeInfo.Album> audioAlbums) {
        this.audioAlbums = audioAlbums;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavid(int navid) {
        this.navid = navid;
    }

    public void setPartid(int partid) {
        this.partid = partid;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

}
