/*
 * Serializable holder of an int array location plus width, height, position and rankTypeState.
 * These are set together through the five-argument constructor or one at a time through the
 * setters.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.io.Serializable;

public class ReadState implements Serializable {

    /**
     * The constructor and setLocation store the passed array itself, not a copy. Later writes to
     * that array therefore show through getLocation, which returns the same array.
     */
    private int[] location;
    private int width;
    private int height;
    private int position;
    private int rankTypeState;

    public int[] getLocation() {
        return location;
    }

    public int getWidth() {
        return width;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ReadState(int[] location, int width, int height, int position,int rankTypeState) {
        this.location = location;
        this.width = width;
        this.height = height;
        this.position = position;
        this.rankTypeState = rankTypeState;
    }

    public int getHeight() {
        return height;
    }

    public int getPosition() {
        return position;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRankTypeState() {
        return rankTypeState;
    }

    public void setRankTypeState(int rankTypeState) {
        this.rankTypeState = rankTypeState;
    }

    /**
     * Leaves location null and all int fields at 0.
     */
    public ReadState() {

    }
}
