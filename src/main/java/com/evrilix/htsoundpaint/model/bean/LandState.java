/*
 * Records an unlock state: classId, an int unlock value and userId, plus an id that neither
 * constructor takes, so it is set only through setId.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 解锁状态
 */

public class LandState {


    private int classId;
    private int unlock;
    private int userId;
    private int id;

    public LandState() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    @Override
    public String toString() {
        // The text includes only classId and unlock; userId and id are left out.
        return "LandState{" +
                "classId=" + classId +
                ", unlock=" + unlock +
                '}';
    }

    public LandState(int classId, int unlock, int userId) {
        this.classId = classId;
        this.unlock = unlock;
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
