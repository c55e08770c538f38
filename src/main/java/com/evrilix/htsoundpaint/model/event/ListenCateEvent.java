/*
 * Carries a flat list of Integer thicateids, an isRefresh flag and an orderType.
 */
package com.evrilix.htsoundpaint.model.event;

import java.util.List;

public class ListenCateEvent {
    /**
     * Stored as given, not copied, so the sender and the reader share one list object.
     */
    private List<Integer> thicateids;
    private boolean isRefresh;
    private int orderType;

    public ListenCateEvent() {
    }

    /**
     * Leaves orderType 0. A reader cannot tell new ListenCateEvent(ids, true) apart from new
     * ListenCateEvent(ids, true, 0).
     */
    public ListenCateEvent(List<Integer> thicateids, boolean isRefresh) {
        this.thicateids = thicateids;
        this.isRefresh = isRefresh;
    }

    public ListenCateEvent(List<Integer> thicateids, boolean isRefresh, int orderType) {
        this.thicateids = thicateids;
        this.isRefresh = isRefresh;
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<Integer> getThicateids() {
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

    public void setThicateids(List<Integer> thicateids) {
        this.thicateids = thicateids;
    }
}
