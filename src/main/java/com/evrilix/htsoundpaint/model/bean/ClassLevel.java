/*
 * Serializable holder for one level entry: its id, name, position, current-study value, two
 * picture addresses, a selection flag and an optional SpellLevel. Nothing is computed or checked
 * here, and every field reads its Java default until it is set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class ClassLevel implements Serializable {

    private int curStudy;
    private int levelId;
    private String name;
    private String pic;
    private int position;
    /**
     * Stored next to pic, and nothing here picks between the two addresses; callers decide which
     * one to show.
     */
    private String picSelected;
    /**
     * Plain state with no link to the other fields, false by default. The boolean accessor pair is
     * isSel() and setSel().
     */
    private boolean isSel;
    /**
     * Stays null unless setSpellLevel is called, so callers reading it must allow for null.
     */
    private SpellLevel spellLevel;

    public int getCurStudy() {
        return curStudy;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPicSelected() {
        return picSelected;
    }

    public int getPosition() {
        return position;
    }

    public SpellLevel getSpellLevel() {
        return spellLevel;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setCurStudy(int curStudy) {
        this.curStudy = curStudy;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicSelected(String picSelected) {
        this.picSelected = picSelected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setSpellLevel(SpellLevel spellLevel) {
        this.spellLevel = spellLevel;
    }
}
