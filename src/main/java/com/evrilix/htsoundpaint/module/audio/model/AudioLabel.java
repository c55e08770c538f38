/*
 * Serializable tag with an id and a name. sel is the only field with a setter, so only the
 * selection can change after the object is built.
 */
package com.evrilix.htsoundpaint.module.audio.model;

import java.io.Serializable;

/**
 * 听书分类标签
 */
public class AudioLabel implements Serializable {
    private int labelId;
    private String name;
    private boolean sel;

    public int getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
