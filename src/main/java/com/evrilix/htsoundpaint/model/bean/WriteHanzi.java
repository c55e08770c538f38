/*
 * Holds a hanzi string with writeMain, img and hanziGif strings and an isSel flag, each set and
 * read on its own with no checks.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class WriteHanzi implements Serializable {
    private String hanzi;
    private String writeMain;
    /**
     * isSel is an int rather than a boolean, so callers compare it against numbers; it starts at
     * 0.
     */
    private int isSel;
    private String img;
    private String hanziGif;

    public String getHanzi() {
        return hanzi;
    }

    public String getWriteMain() {
        return writeMain;
    }

    public int getIsSel() {
        return isSel;
    }

    public String getImg() {
        return img;
    }

    public String getHanziGif() {
        return hanziGif;
    }

    public void setHanzi(String hanzi) {
        this.hanzi = hanzi;
    }

    public void setWriteMain(String writeMain) {
        this.writeMain = writeMain;
    }

    public void setIsSel(int isSel) {
        this.isSel = isSel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setHanziGif(String hanziGif) {
        this.hanziGif = hanziGif;
    }
}
