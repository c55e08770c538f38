/*
 * Immutable request carrying one index; nothing here checks that it is within the number of tabs.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 切换首页底部tab，index 为tab位置
 */
public class FragmentSwitchEvent {
    private int index;

    public FragmentSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
