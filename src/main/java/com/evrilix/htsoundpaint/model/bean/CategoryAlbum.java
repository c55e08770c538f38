/*
 * Holds one group with cateid, cover and name, plus albumList, a list of HomeInfo.Album entries.
 * The list starts null, and the getter returns the stored reference, so changes made through it
 * alter this object.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryAlbum implements Serializable {
    private List<HomeInfo.Album> albumList;
    private int cateid;
    private String cover;
    private String name;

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
