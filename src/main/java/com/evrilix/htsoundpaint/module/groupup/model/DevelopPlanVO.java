/*
 * Bundles six plan setting values with getters, setters and three constructors that fill none, two
 * or all of them.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class DevelopPlanVO implements Serializable {

    private int belongId;
    private int belongType;
    private int duration;
    private int setType;
    private String startMinute;
    private String weekdays;

    /**
     * Declared explicitly because the other constructors stop Java from generating a default one;
     * without it, new DevelopPlanVO() would not compile.
     */
    public DevelopPlanVO() {
    }

    public int getBelongId() {
        return this.belongId;
    }

    public int getBelongType() {
        return this.belongType;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getSetType() {
        return this.setType;
    }

    public String getStartMinute() {
        return this.startMinute;
    }

    public String getWeekdays() {
        return this.weekdays;
    }

    public void setBelongId(int belongId) {
        this.belongId = belongId;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    /**
     * Parameters arrive as belongId, belongType, setType, startMinute, weekdays, duration, which
     * is not field order. For example, new DevelopPlanVO(1, 2, 3, s, w, 30) sets setType to 3 and
     * duration to 30.
     */
    public DevelopPlanVO(int belongId, int belongType, int setType, String startMinute, String weekdays,
                         int duration) {
        this.belongId = belongId;
        this.belongType = belongType;
        this.setType = setType;
        this.startMinute = startMinute;
        this.weekdays = weekdays;
        this.duration = duration;
    }

    /**
     * Sets only the two belong values; setType and duration stay 0, and startMinute and weekdays
     * stay null, until their setters run.
     */
    public DevelopPlanVO(int belongId, int belongType) {
        this.belongId = belongId;
        this.belongType = belongType;
    }
}
