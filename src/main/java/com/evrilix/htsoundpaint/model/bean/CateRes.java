/*
 * Pairs a list of AlbumInfo with a list of Category entries. Each Category can hold child Category
 * entries in childs, which lets the entries form a tree of any depth. Besides cateid and name, a
 * Category also carries the isSel flag and a pos value.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CateRes implements Serializable {
    private List<AlbumInfo> albums;
    private List<Category> categoryList;

    public List<AlbumInfo> getAlbums() {
        return albums;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setAlbums(List<AlbumInfo> albums) {
        this.albums = albums;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }


    /**
     * A static nested class, so it can be created without a CateRes instance. Both constructors
     * leave childs null unless a list is passed in, so a tree walk must treat a null childs as a
     * leaf.
     */
    public static class Category implements Serializable {

        private int cateid;
        private String name;
        private boolean isSel;
        private int pos;
        private List<Category> childs;

        public Category() {
        }

        public int getCateid() {
            return cateid;
        }

        public List<Category> getChilds() {
            return childs;
        }

        public String getName() {
            return name;
        }

        public int getPos() {
            return pos;
        }

        /**
         * The getter and setter take their names from the field isSel, giving isSel() and
         * setSel().
         */
        public boolean isSel() {
            return isSel;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setChilds(List<Category> childs) {
            this.childs = childs;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        /**
         * Stores the childs list reference as given, so later changes to that list show up in this
         * Category.
         */
        public Category(int cateid, String name, boolean isSel, int pos, List<Category> childs) {
            this.cateid = cateid;
            this.name = name;
            this.isSel = isSel;
            this.pos = pos;
            this.childs = childs;
        }
    }
}
