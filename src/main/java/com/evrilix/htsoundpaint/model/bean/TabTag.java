/*
 * Identifies a tab by a tag value and a position, with an optional level id. It implements
 * Serializable so it can be written whole with Java serialization.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 标签标识实体类
 */
public class TabTag implements Serializable {
    /**标签标识*/
    private int tag;
    /**位置*/
    private int pos;
    /**等级id*/
    private int levelId;

    public TabTag() {
    }

    public int getLevelId() {
        return levelId;
    }

    public int getPos() {
        return pos;
    }

    public int getTag() {
        return tag;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * levelId stays 0 with this constructor.
     */
    public TabTag(int tag, int pos) {
        this.tag = tag;
        this.pos = pos;
    }

    public TabTag(int tag, int pos, int levelId) {
        this.tag = tag;
        this.pos = pos;
        this.levelId = levelId;
    }

    @Override
    public String toString() {
        // Yields text such as TabTag{tag=2, pos=1}; levelId does not appear in it.
        return "TabTag{" +
                "tag=" + tag +
                ", pos=" + pos +
                '}';
    }
}
