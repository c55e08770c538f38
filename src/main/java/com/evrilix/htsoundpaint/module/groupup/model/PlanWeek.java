/*
 * Holds a mutable weekday option with a position, a label string, an int type and a selection
 * flag, with no logic beyond field access.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

public class PlanWeek {
    private int position;
    private String week;
    private int type;
    /**
     * Neither constructor sets this, so every new option starts unselected.
     */
    private boolean isSel;

    public PlanWeek() {
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public String getWeek() {
        return week;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Leaves type at its default of 0; use the three-argument form when a type is needed.
     */
    public PlanWeek(int position, String week) {
        this.position = position;
        this.week = week;
    }

    public PlanWeek(int position, String week, int type) {
        this.position = position;
        this.week = week;
        this.type = type;
    }
}
