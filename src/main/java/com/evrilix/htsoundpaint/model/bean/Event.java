/*
 * Carries a boolean flag and an int dy, set through the two-argument constructor or the setters.
 * The no-argument constructor leaves them at false and 0.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class Event implements Serializable{
    private boolean flag;
    private int dy;
    public Event(){
        return;
    }

    public int getDy() {
        return dy;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Event(boolean flag, int dy) {
        this.flag = flag;
        this.dy = dy;
    }
}
