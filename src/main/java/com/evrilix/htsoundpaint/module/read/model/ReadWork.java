/*
 * Serializable result of LibraryPresenter.queryMyReadWorks. It carries a name, the picresurl
 * string, readBookNum, the album and book ids, one BookWork in bestBookWork and a list of BookWork
 * in bookWorks, all set only through the setters or the response.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.io.Serializable;
import java.util.List;

public class ReadWork implements Serializable {

    private String name;
    private String picresurl;
    private int readBookNum;
    private int albumid;
    private int bookid;
    /**
     * Stored separately from bookWorks. Nothing in this class ties it to an entry of that list or
     * keeps the two consistent.
     */
    private BookWork bestBookWork;
    /**
     * Each BookWork here can be passed to LibraryPresenter.getAudioUrls to flatten its audio score
     * lists into one list.
     */
    private List<BookWork> bookWorks;

    public int getAlbumid() {
        return albumid;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public BookWork getBestBookWork() {
        return bestBookWork;
    }

    public List<BookWork> getBookWorks() {
        return bookWorks;
    }

    public int getReadBookNum() {
        return readBookNum;
    }

    public String getName() {
        return name;
    }

    public String getPicresurl() {
        return picresurl;
    }

    public void setBestBookWork(BookWork bestBookWork) {
        this.bestBookWork = bestBookWork;
    }

    public void setBookWorks(List<BookWork> bookWorks) {
        this.bookWorks = bookWorks;
    }

    public void setReadBookNum(int readBookNum) {
        this.readBookNum = readBookNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicresurl(String picresurl) {
        this.picresurl = picresurl;
    }
}
