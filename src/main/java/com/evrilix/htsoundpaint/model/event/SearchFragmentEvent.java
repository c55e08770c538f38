/*
 * Immutable; carries a single index with no bounds check, set once in the constructor.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 切换搜索结果页的tab
 */
public class SearchFragmentEvent {
    private int index;

    public SearchFragmentEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
