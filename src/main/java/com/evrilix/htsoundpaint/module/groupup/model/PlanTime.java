/*
 * Holds a mutable option for a plan duration list: a position, a length, a description and a
 * selection flag that callers toggle through setSel.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

public class PlanTime {
    private int position;
    /**
     * Starts false and stays false after either constructor; only setSel changes it.
     */
    private boolean isSel;
    private int length;
    private String desc;

    public PlanTime() {
    }

    public String getDesc() {
        return desc;
    }

    public int getLength() {
        return length;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Leaves isSel at false, so a newly built option is unselected.
     */
    public PlanTime(int position, int length, String desc) {
        this.position = position;
        this.length = length;
        this.desc = desc;
    }
}
