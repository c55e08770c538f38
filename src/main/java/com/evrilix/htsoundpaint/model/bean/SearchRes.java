/*
 * Collects search results into typed lists: four lists of AlbumInfo, plus one list of EBook and
 * one of Course. The recommend field holds another SearchRes of the same shape, so one result can
 * carry a nested set of recommended results, which can hold another in turn. Every accessor stores
 * or returns the given reference without copying, so any unset list reads as null.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果 列表
 */
public class SearchRes implements Serializable {
    private List<AlbumInfo> albums;
    private List<EBook> books;
    private List<Course> courses;
    private List<AlbumInfo> ebkAlbums;
    /**
     * This field has the same type as its own class. Serializing a SearchRes also writes its whole
     * recommend chain, and code walking the chain stops at the first null.
     */
    private SearchRes recommend;
    /**
     * 音频列表
     */
    private List<AlbumInfo> resAudioPageList;
    /**
     * 视频列表
     */
    private List<AlbumInfo> resVideoPageList;

    public List<AlbumInfo> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumInfo> albums) {
        this.albums = albums;
    }

    public List<EBook> getBooks() {
        return books;
    }

    public void setBooks(List<EBook> books) {
        this.books = books;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<AlbumInfo> getEbkAlbums() {
        return ebkAlbums;
    }

    public void setEbkAlbums(List<AlbumInfo> ebkAlbums) {
        this.ebkAlbums = ebkAlbums;
    }

    public List<AlbumInfo> getResAudioPageList() {
        return resAudioPageList;
    }

    public void setResAudioPageList(List<AlbumInfo> resAudioPageList) {
        this.resAudioPageList = resAudioPageList;
    }

    public List<AlbumInfo> getResVideoPageList() {
        return resVideoPageList;
    }

    public void setResVideoPageList(List<AlbumInfo> resVideoPageList) {
        this.resVideoPageList = resVideoPageList;
    }

    public SearchRes getRecommend() {
        return recommend;
    }

    public void setRecommend(SearchRes recommend) {
        this.recommend = recommend;
    }
}
