/*
 * Plain mutable holder: each of the five fields has a getter and setter and no logic, so keeping
 * value, newValue, index and length consistent is up to the caller.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 排序题的一个词块：value 原文，newValue 替换后的内容，pos 在题干中的位置（-1 为干扰项）
 */
public class TargetModel implements Serializable {
    private String value;
    private String newValue;
    /**
     * Defaults to 0, not -1, so a new block reads as position 0, not as a distractor, until setPos
     * is called.
     */
    private int pos;
    private int index;
    private int length;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
