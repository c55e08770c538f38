/*
 * Carries childid, firstcateid, orderType, pageNum and a nested list, thicateids. A no-argument
 * constructor supports filling through setters, and a five-argument constructor sets every field.
 * Unlike most neighbouring classes it is not Serializable.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.util.List;

public class CateResForm {
    private int childid;
    private int firstcateid;
    private int orderType;
    private int pageNum;
    /**
     * A list of lists of Integer, so each inner list is its own group of values. An empty outer
     * list differs from null, which is what the field holds when it is never set.
     */
    private List<List<Integer>> thicateids;

    public CateResForm() {
    }

    public int getChildid() {
        return childid;
    }

    public int getFirstcateid() {
        return firstcateid;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<List<Integer>> getThicateids() {
        return thicateids;
    }

    public void setChildid(int childid) {
        this.childid = childid;
    }

    public void setFirstcateid(int firstcateid) {
        this.firstcateid = firstcateid;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setThicateids(List<List<Integer>> thicateids) {
        this.thicateids = thicateids;
    }

    /**
     * Keeps the thicateids reference as passed, so the caller's later edits to the outer or inner
     * lists show in this form.
     */
    public CateResForm(int childid, int firstcateid, int orderType, int pageNum, List<List<Integer>> thicateids) {
        this.childid = childid;
        this.firstcateid = firstcateid;
        this.orderType = orderType;
        this.pageNum = pageNum;
        this.thicateids = thicateids;
    }
}
