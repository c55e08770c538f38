/*
 * Holds a search keyword with an id and a pos value. Unlike most beans here, it does not implement
 * Serializable.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 搜索关键词
 */
public class SearchKeyword {
    private int id;
    private String keyword;
    private int pos;

    public SearchKeyword() {
    }

    /**
     * Sets only the keyword, leaving id and pos at 0.
     */
    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets keyword and pos, leaving id at 0.
     */
    public SearchKeyword(String keyword, int pos) {
        this.keyword = keyword;
        this.pos = pos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
