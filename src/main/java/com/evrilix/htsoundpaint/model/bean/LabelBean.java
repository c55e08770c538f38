/*
 * labelId and name are read-only, while select is mutable so a selection can be toggled on the
 * same object; select starts as false.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 兴趣标签
 */
public class LabelBean implements Serializable {
    private int labelId;
    private String name;
    private boolean select;

    public int getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
