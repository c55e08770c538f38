/*
 * Holds a position, a nested list of id groups and a clear flag. The List<List<Integer>> has the
 * same shape as the labelIds that LibraryPresenter's search methods send. This class does not
 * implement Serializable.
 */
package com.evrilix.htsoundpaint.module.read.model;

import java.util.List;

public class ReadFilterSwitch {

    private int position;
    private List<List<Integer>> thicateids;
    private boolean isClear;

    public int getPosition() {
        return position;
    }

    public List<List<Integer>> getThicateids() {
        return thicateids;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThicateids(List<List<Integer>> thicateids) {
        this.thicateids = thicateids;
    }

    public ReadFilterSwitch(int position, List<List<Integer>> thicateids, boolean isClear) {
        this.position = position;
        this.thicateids = thicateids;
        this.isClear = isClear;
    }

    /**
     * Leaves position at 0, thicateids at null and isClear at false.
     */
    public ReadFilterSwitch() {

    }
}
