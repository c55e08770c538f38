/*
 * Groups saved items into three lists, audio, book and video, all of the same inner type, Collect.
 * Each Collect carries a resource id and type, a picture address, a count and four status ints.
 * The lists are null until their setters are called. Collect is a non-static inner class, so each
 * item keeps a reference to its enclosing CollectBean, which Java serialization writes along with
 * it.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CollectBean implements Serializable{

    private List<Collect> audioList;
    private List<Collect> bookList;
    private List<Collect> videoList;

    /**
     * Returns the stored list itself, or null if it was never set, so callers must check before
     * iterating.
     */
    public List<Collect> getAudioList() {
        return audioList;
    }

    public List<Collect> getBookList() {
        return bookList;
    }

    public List<Collect> getVideoList() {
        return videoList;
    }

    public void setAudioList(List<Collect> audioList) {
        this.audioList = audioList;
    }

    public void setBookList(List<Collect> bookList) {
        this.bookList = bookList;
    }

    public void setVideoList(List<Collect> videoList) {
        this.videoList = videoList;
    }

    /**
     * Building one outside CollectBean needs an outer instance (bean.new Collect()). restype is
     * stored per item, and nothing checks that it agrees with the list holding the item.
     */
    public class Collect implements Serializable {

        private int booknum;
        /**
         * buyStatus, freeStatus, freed and shelfStatus are four separate ints with no values
         * defined here, and no code in this class combines them into a single state.
         */
        private int buyStatus;
        private int freeStatus;
        private int freed;
        private String picresurl;
        private int resid;
        private int restype;
        private int shelfStatus;

        public int getBooknum() {
            return booknum;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public int getFreeStatus() {
            return freeStatus;
        }

        public int getFreed() {
            return freed;
        }

        public String getPicresurl() {
            return picresurl;
        }

        public int getResid() {
            return resid;
        }

        public int getRestype() {
            return restype;
        }

        public int getShelfStatus() {
            return shelfStatus;
        }

        public void setBooknum(int booknum) {
            this.booknum = booknum;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public void setFreeStatus(int freeStatus) {
            this.freeStatus = freeStatus;
        }

        public void setFreed(int freed) {
            this.freed = freed;
        }

        public void setPicresurl(String picresurl) {
            this.picresurl = picresurl;
        }

        public void setResid(int resid) {
            this.resid = resid;
        }

        public void setRestype(int restype) {
            this.restype = restype;
        }

        public void setShelfStatus(int shelfStatus) {
            this.shelfStatus = shelfStatus;
        }
    }

}
