/*
 * Holds the data for an audio and video home screen as two lists: categoryColumns, where each
 * column carries its own album list, and homeClass, a flat list of categories with a cover, name
 * and showhot value. Both nested classes are plain getter and setter holders with no logic, and
 * every list is stored as the reference passed in.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 书籍栏目音视频首页JavaBean
 */
public class AudioAndVideoHome implements Serializable {
    private List<CategoryColumn> categoryColumns;//音视频栏目列表
    private List<HomeClass> homeClass;

    public List<CategoryColumn> getCategoryColumns() {
        return categoryColumns;
    }

    public List<HomeClass> getHomeClass() {
        return homeClass;
    }

    public void setCategoryColumns(List<CategoryColumn> categoryColumns) {
        this.categoryColumns = categoryColumns;
    }

    public void setHomeClass(List<HomeClass> homeClass) {
        this.homeClass = homeClass;
    }

    /**
     * Static nested class, so it can be created without an AudioAndVideoHome instance.
     */
    public static class HomeClass implements Serializable {
        private int cateid;
        private String cover;
        private String name;
        private int showhot;

        public int getCateid() {
            return cateid;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public int getShowhot() {
            return showhot;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowhot(int showhot) {
            this.showhot = showhot;
        }
    }

    //栏目列表
    public class CategoryColumn implements Serializable {
        /**
         * CategoryColumn is an inner, non-static class, so each instance holds a hidden reference
         * to an enclosing AudioAndVideoHome, and serializing a column also serializes that
         * enclosing object; the album entries must be serializable too for Java serialization to
         * succeed.
         */
        private List<HomeInfo.Album> albumList;//专辑列表
        private int cateid;//栏目编号
        private String cover;//美化图标
        private String name;//美化名称

        public List<HomeInfo.Album> getAlbumList() {
            return albumList;
        }

        public int getCateid() {
            return cateid;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public void setAlbumList(List<HomeInfo.Album> albumList) {
            this.albumList = albumList;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
