/*
 * Pairs a CateRes.Category with an int position. Both are set by the two-argument constructor or
 * by the setters.
 */
package com.evrilix.htsoundpaint.model.event;

import com.evrilix.htsoundpaint.model.bean.CateRes;

public class CateClickEvent {
    private CateRes.Category category;
    private int position;

    /**
     * Leaves category null and position 0. A position of 0 from here cannot be told apart from a
     * real first position.
     */
    public CateClickEvent() {
    }

    public CateClickEvent(CateRes.Category category, int position) {
        this.category = category;
        this.position = position;
    }

    public CateRes.Category getCategory() {
        return category;
    }

    public int getPosition() {
        return position;
    }

    public void setCategory(CateRes.Category category) {
        this.category = category;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
