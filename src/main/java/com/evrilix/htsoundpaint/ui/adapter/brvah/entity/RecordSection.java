/*
 * Holds one entry of a sectioned list: isHeader, returned by the override, tells the section
 * adapter whether to draw a header or an ordinary row, and object carries its payload.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class RecordSection extends JSectionEntity {

    private Object object;
    private boolean isHeader;
    //尺寸
    private int[] dimens;
    //类型
    private int type;

    public RecordSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public int[] getDimens() {
        return dimens;
    }

    public Object getObject() {
        return object;
    }

    public int getType() {
        return type;
    }

    /**
     * dimens and type are set only here; rows from the two-argument constructor return null and 0.
     */
    public RecordSection(boolean isHeader, Object object, int[] dimens, int type) {
        this.isHeader = isHeader;
        this.object = object;
        this.dimens = dimens;
        this.type = type;
    }
}
