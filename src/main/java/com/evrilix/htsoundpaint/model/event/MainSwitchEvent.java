/*
 * Immutable; position is fixed when constructed, and no range check is made.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 主页tab已切换，position 为当前tab
 */
public class MainSwitchEvent {
    private int position;

    public MainSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
