/*
 * Serializable pairing of a level label with a list of books, plus an int field hasPlaned. Each is
 * read and written through plain accessors with no checks; unset references stay null and the int
 * stays 0.
 */
package com.evrilix.htsoundpaint.module.read.model;

import com.evrilix.htsoundpaint.model.bean.EBook;

import java.io.Serializable;
import java.util.List;

public class LevelBook implements Serializable {
    /**
     * Held as an int rather than a boolean; nothing here limits its values.
     */
    private int hasPlaned;
    private LevelLabel levelLabel; //  当前等级
    private List<EBook> searchBooks; //  绘本数据

    public int getHasPlaned() {
        return hasPlaned;
    }

    public void setHasPlaned(int hasPlaned) {
        this.hasPlaned = hasPlaned;
    }

    public LevelLabel getLevelLabel() {
        return levelLabel;
    }

    public void setLevelLabel(LevelLabel levelLabel) {
        this.levelLabel = levelLabel;
    }

    public List<EBook> getSearchBooks() {
        return searchBooks;
    }

    public void setSearchBooks(List<EBook> searchBooks) {
        this.searchBooks = searchBooks;
    }
}
