/*
 * Carries an ActivityRecord with a list position and an integer type code, settable through
 * constructors or setters. The two-argument constructor and the empty one leave type at 0. The
 * empty one also leaves record null and position at 0.
 */
package com.evrilix.htsoundpaint.module.act.event;

import com.evrilix.htsoundpaint.model.bean.ActivityRecord;

public class ActivityLikeEvent {


    public ActivityLikeEvent() {
    }

    private ActivityRecord record;
    private int position;
    private int type;

    public int getPosition() {
        return position;
    }

    public ActivityRecord getRecord() {
        return record;
    }

    public int getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecord(ActivityRecord record) {
        this.record = record;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ActivityLikeEvent(ActivityRecord record, int position) {
        this.record = record;
        this.position = position;
    }

    public ActivityLikeEvent(ActivityRecord record, int position, int type) {
        this.record = record;
        this.position = position;
        this.type = type;
    }
}
