/*
 * Stores a name, a pageno and a state for one entry, each with a plain getter and setter. With no
 * declared constructor, name starts null and both ints start at 0.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class Chapter implements Serializable {
    private String name;
    private int pageno;
    private int state;

    public String getName() {
        return name;
    }

    public int getPageno() {
        return pageno;
    }

    public int getState() {
        return state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public void setState(int state) {
        this.state = state;
    }

}
