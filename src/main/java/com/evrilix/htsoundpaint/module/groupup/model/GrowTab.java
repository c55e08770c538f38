/*
 * Describes one tab by position, name and a selected flag, and does not implement Serializable.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

public class GrowTab {

    private int position;
    private String name;
    private boolean isSel;

    public GrowTab() {
    }

    public String getName() {
        return this.name;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isSel() {
        return this.isSel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    /**
     * Leaves isSel false, the boolean default, so a tab built this way starts unselected.
     */
    public GrowTab(int position, String name) {
        this.position = position;
        this.name = name;
    }

    /**
     * Sets all three fields; nothing here keeps only one tab selected, so callers must clear the
     * others.
     */
    public GrowTab(int position, String name, boolean isSel) {
        this.position = position;
        this.name = name;
        this.isSel = isSel;
    }
}
