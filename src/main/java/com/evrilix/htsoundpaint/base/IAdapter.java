/*
 * Contract for list adapters: reading and editing the item list, plus access to the row event
 * listeners that IViewHolder also accepts.
 */
package com.evrilix.htsoundpaint.base;

import java.util.List;

public interface IAdapter<T> {
    List<T> getList();

    T getItem(int position);

    void setItems(List<T> items);

    void clearItems();

    void addItem(T item);

    void addItems(List<T> items);

    void delItem(T item);

    void updateItem(T item, int position);

    ViewEventListener<T> getViewEventListener();

    void setViewEventListener(ViewEventListener<T> viewEventListener);

    ViewChildEventListener getViewChildEventListener();

    void setViewChildEventListener(ViewChildEventListener viewChildEventListener);

}
