/*
 * Models nested page content as Serializable containers. The top object holds two lists of
 * HomeInfo.Banner, one GradeRead and a list of Part. A GradeRead holds Levels, and each Level and
 * each Part holds a list of HomeInfo.Album with a cateid and a name. There is no logic here.
 * Level, GradeRead and Part are non-static inner classes, so each instance keeps a reference to an
 * enclosing ChinesePavilion, which Java serialization then writes along with it.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChinesePavilion implements Serializable{

    /**
     * banners and littleNavs share the HomeInfo.Banner type and are told apart only by which list
     * holds them.
     */
    private List<HomeInfo.Banner> banners; //第一排大banner
    private GradeRead gradeRead;
    private List<HomeInfo.Banner> littleNavs; //小导航
    /**
     * The field and its accessors use the spelling pratList, so any code that refers to this list
     * by name must use that spelling.
     */
    private List<Part> pratList; //列表信息

    public List<HomeInfo.Banner> getBanners() {
        return banners;
    }

    public GradeRead getGradeRead() {
        return gradeRead;
    }

    public List<HomeInfo.Banner> getLittleNavs() {
        return littleNavs;
    }

    public List<Part> getPratList() {
        return pratList;
    }

    public void setBanners(List<HomeInfo.Banner> banners) {
        this.banners = banners;
    }

    public void setGradeRead(GradeRead gradeRead) {
        this.gradeRead = gradeRead;
    }

    public void setLittleNavs(List<HomeInfo.Banner> littleNavs) {
        this.littleNavs = littleNavs;
    }

    public void setPratList(List<Part> pratList) {
        this.pratList = pratList;
    }

    /**
     * Because this is a non-static inner class, creating one outside ChinesePavilion needs an
     * outer instance, as in outer.new Level().
     */
    public class Level implements Serializable {
        private List<HomeInfo.Album> albums;
        private int cateid;
        private String name;

        public List<HomeInfo.Album> getAlbums() {
            return albums;
        }

        public int getCateid() {
            return cateid;
        }

        public String getName() {
            return name;
        }

        public void setAlbums(List<HomeInfo.Album> albums) {
            this.albums = albums;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Groups Levels under a single cateid and name. Like Level, it is an inner class that needs an
     * enclosing instance.
     */
    public class GradeRead implements Serializable {
        private int cateid;
        private List<Level> levels;
        private String name;

        public int getCateid() {
            return cateid;
        }

        public List<Level> getLevels() {
            return levels;
        }

        public String getName() {
            return name;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setLevels(List<Level> levels) {
            this.levels = levels;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Has the same shape as Level but is a separate type, so a Part cannot be stored in a List of
     * Level or the other way round.
     */
    public class Part implements Serializable {
        private List<HomeInfo.Album> albums;
        private int cateid;
        private String name;

        public List<HomeInfo.Album> getAlbums() {
            return albums;
        }

        public int getCateid() {
            return cateid;
        }

        public String getName() {
            return name;
        }

        public void setAlbums(List<HomeInfo.Album> albums) {
            this.albums = albums;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
