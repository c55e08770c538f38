/*
 * Immutable; carries one tab index set at construction and never changed.
 */
package com.evrilix.htsoundpaint.model.event;

/**
 * 切换兑换页的tab
 */
public class ExchangeTabEvent {
    private int index;

    public ExchangeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
