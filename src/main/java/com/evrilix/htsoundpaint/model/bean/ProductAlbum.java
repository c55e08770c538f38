/*
 * Holds one album's ID, cover address, H5 content URL, name and product ID, with plain getters and
 * setters and no logic; it is Serializable so it can be written whole. No constructor sets fields
 * at creation, so the ints start at 0 and the strings at null.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class ProductAlbum implements Serializable {

    /**
     * paId  integer  相册ID 
     * cover  string  相册封面地址 
     * h5Url  string  相册内容H5地址 
     * name  string  相册名称 
     * productId  integer  产品ID
     */

    private int paId;
    private String cover;
    private String h5Url;
    private String name;
    private int productId;

    public String getCover() {
        return cover;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getName() {
        return name;
    }

    public int getPaId() {
        return paId;
    }

    public int getProductId() {
        return productId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaId(int paId) {
        this.paId = paId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
