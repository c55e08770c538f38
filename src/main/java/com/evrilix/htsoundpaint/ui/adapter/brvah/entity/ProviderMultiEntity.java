/*
 * Carries one row for a multi-type list adapter: the adapter reads itemType to route the row, and
 * the chosen provider reads showType, dimens and the payload. The payload lives either in data as
 * a single object or in list as a raw List, depending on the constructor, and any field a
 * constructor leaves out keeps its default of 0, false or null.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.entity;

import java.util.List;

/**
 * One row of a multi-provider list. itemType picks the provider (for example 10005 for
 * CoverItemProvider), and showType picks the branch inside it. dimens[0] and dimens[1] give the
 * cover width and height in pixels. T names the type of data for callers that state it.
 */
public class ProviderMultiEntity<T> {
    //显示类型（view类型）
    private int itemType;
    //视图数据
    private Object data;
    //显示模式
    private int showType;
    //大小
    private int[] dimens;
    //是否底部
    private boolean isBottom;
    private boolean isCourseTop;
    /**
     * id is filled only by the three-argument constructor or setId, so other rows report 0.
     */
    private int id;
    //类型
    private int type;
    //列表
    private List list;

    /**
     * Leaves every field at its default, for callers that fill the row through the setters.
     */
    public ProviderMultiEntity() {
    }

    public Object getData() {
        return data;
    }

    public int[] getDimens() {
        return dimens;
    }

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public List getList() {
        return list;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public boolean isCourseTop() {
        return isCourseTop;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setCourseTop(boolean courseTop) {
        isCourseTop = courseTop;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The array is kept by reference, not copied; the cover providers index dimens[0] and
     * dimens[1], so rows for them need at least two entries.
     */
    public void setDimens(int[] dimens) {
        this.dimens = dimens;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProviderMultiEntity(int id, int itemType, Object data) {
        this.id = id;
        this.itemType = itemType;
        this.data = data;
    }

    public ProviderMultiEntity(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    /**
     * Overload resolution picks by static type: a List passed as List goes to the list-taking
     * constructor and fills list, while the same List passed as Object lands in data.
     */
    public ProviderMultiEntity(int itemType, Object data, int showType, int[] dimens) {
        this.itemType = itemType;
        this.data = data;
        this.showType = showType;
        this.dimens = dimens;
    }

    public ProviderMultiEntity(int itemType, Object data, int showType, int[] dimens, int type) {
        this.itemType = itemType;
        this.data = data;
        this.showType = showType;
        this.dimens = dimens;
        this.type = type;
    }

    public ProviderMultiEntity(int itemType, Object data, int showType, int[] dimens, boolean isCourseTop) {
        this.itemType = itemType;
        this.data = data;
        this.showType = showType;
        this.dimens = dimens;
        this.isCourseTop = isCourseTop;
    }

    /**
     * Sets list rather than data, so getData returns null for rows built this way.
     */
    public ProviderMultiEntity(int itemType, List list, int showType, int[] dimens) {
        this.itemType = itemType;
        this.list = list;
        this.showType = showType;
        this.dimens = dimens;
    }

    public ProviderMultiEntity(int itemType, List list, int showType, int[] dimens, boolean isCourseTop) {
        this.itemType = itemType;
        this.list = list;
        this.showType = showType;
        this.dimens = dimens;
        this.isCourseTop = isCourseTop;
    }
}
