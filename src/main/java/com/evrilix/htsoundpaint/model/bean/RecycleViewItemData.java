/*
 * Pairs an item of any type T with an integer dataType and a position, so items of different types
 * can sit in one list and be told apart by dataType.
 */
package com.evrilix.htsoundpaint.model.bean;

public class RecycleViewItemData<T> {
    /**
     * The two-argument form leaves position at 0.
     */
    public RecycleViewItemData(T t, int type) {
        this.t = t;
        this.dataType = type;
    }
    public RecycleViewItemData(T t, int type, int position) {
        this.t = t;
        this.dataType = type;
        this.position = position;
    }

    /**
     * The fields are public as well as having accessors, so they can be read or written directly.
     */
    public T t;
    public int dataType;
    public int position;

    public RecycleViewItemData() {
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
