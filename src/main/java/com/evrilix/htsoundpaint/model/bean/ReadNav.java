/*
 * Holds one navigation entry with a name, a subname and a numeric navid, all through plain
 * accessors, with navid at 0 until set.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class ReadNav implements Serializable {
    private String name;
    private String subname;
    private int navid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public int getNavid() {
        return navid;
    }

    public void setNavid(int navid) {
        this.navid = navid;
    }
}
