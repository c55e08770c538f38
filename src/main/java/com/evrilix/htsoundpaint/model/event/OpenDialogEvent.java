/*
 * Immutable; the int type is stored as given, and its values are not defined here.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 打开弹窗，type 为弹窗类型
 */
public class OpenDialogEvent {
    private int type;

    public OpenDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
