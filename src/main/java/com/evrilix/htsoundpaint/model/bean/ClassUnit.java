/*
 * Groups a list of Classes under one unit with an id, a name and an icon address. The class is
 * Serializable, so each element of classList must be Serializable as well, which Classes declares.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class ClassUnit implements Serializable {

    private List<Classes> classList;
    private String iconUrl;
    private int unitId;
    private String unitName;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it show up in
     * this object.
     */
    public List<Classes> getClassList() {
        return classList;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setClassList(List<Classes> classList) {
        this.classList = classList;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


}
