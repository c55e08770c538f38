/*
 * Holds a state code and a duration for a dubbing event; both can still be changed through the
 * setters after construction.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 配音事件类
 *
 */
public class SpellDubbEvent {

    private int state, duration;

    public SpellDubbEvent() {
        super();
    }

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The type argument is stored as state, and duration stays 0 unless the two-argument
     * constructor or setDuration supplies it.
     */
    public SpellDubbEvent(int type) {
        super();
        this.state = type;
    }

    public SpellDubbEvent(int type, int duration) {
        super();
        this.state = type;
        this.duration = duration;
    }
}
