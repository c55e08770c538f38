/*
 * One option in a timer list; name, position, type, minutes and count are fixed by the
 * constructor, and only sel changes later, starting as false.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 定时关闭选项：type 1 按分钟计时，2 按集数
 */
public class Timing implements Serializable {
    private String name;
    private int position;
    /**
     * Stored by the constructor but has no getter, so it cannot be read through this class.
     */
    private int type;
    private int time;   //分钟
    private int count;  //集数
    private boolean sel;

    public Timing(String name, int position, int type, int time, int count) {
        this.name = name;
        this.position = position;
        this.type = type;
        this.time = time;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
