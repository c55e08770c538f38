/*
 * Read-only holder for a reading level label's id, name and description; nothing here sets the
 * fields, so they are filled by reflection, as Gson does.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.io.Serializable;

/**
 * 阅读等级标签
 */
public class LevelLabel implements Serializable {

    private int labelId;
    private String name;
    private String labelDesc;

    public int getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public String getLabelDesc() {
        return labelDesc;
    }
}
