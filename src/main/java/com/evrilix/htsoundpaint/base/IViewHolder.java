/*
 * Setters a row holder implements so its adapter can give it the item, its position and the
 * listeners for row events.
 */
package com.evrilix.htsoundpaint.base;

public interface IViewHolder<T> {

    void setItem(T item);

    void setPosition(int position);

    void setViewEventListener(ViewEventListener<T> listener);

    void setViewChildEventListener(ViewChildEventListener listener);

    void setViewEventTouchListener(ViewEventTouchListener<T> viewEventTouchListener);
}
