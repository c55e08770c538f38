/*
 * Carries thicateids as a list of Integer lists, an isRefresh flag and an orderType.
 */
package com.evrilix.htsoundpaint.model.event;

import java.util.List;

public class GuoxueCateEvent {
    /**
     * getThicateids returns the stored outer list itself, not a copy. Changes to it or to its
     * inner lists are seen by every holder of this event.
     */
    private List<List<Integer>> thicateids;
    private boolean isRefresh;
    private int orderType;

    public GuoxueCateEvent() {
    }

    /**
     * Leaves orderType 0, so a reader sees the same value as when a caller passes 0 to the
     * three-argument form.
     */
    public GuoxueCateEvent(List<List<Integer>> thicateids, boolean isRefresh) {
        this.thicateids = thicateids;
        this.isRefresh = isRefresh;
    }

    public GuoxueCateEvent(List<List<Integer>> thicateids, boolean isRefresh, int orderType) {
        this.thicateids = thicateids;
        this.isRefresh = isRefresh;
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<List<Integer>> getThicateids() {
        return thicateids;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setThicateids(List<List<Integer>> thicateids) {
        this.thicateids = thicateids;
    }
}
