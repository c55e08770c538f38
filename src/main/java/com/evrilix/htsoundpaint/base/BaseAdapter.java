/*
 * RecyclerView adapter base that owns the item list and routes binding through subclass hooks.
 * onBindViewHolder first hands the listeners, item and position to holders that implement
 * IViewHolder, then calls bindViewHolder for every holder. View holders are created through
 * createViewHolderRefect. The add, set, clear, delete and update methods change mItems and send
 * the matching change notification.
 */
package com.evrilix.htsoundpaint.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter implements IAdapter<T> {

    /**
     * getList returns this same list, so edits made through it send no change notifications.
     */
    private List<T> mItems = new ArrayList<>();


    private ViewEventListener<T> mViewEventListener;
    private ViewChildEventListener mViewChildEventListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners, item and position are pushed on every bind, so a recycled holder never keeps
        // the previous row's data.
        if (holder instanceof IViewHolder) {
            IViewHolder iViewHolder = (IViewHolder) holder;
            iViewHolder.setViewEventListener(mViewEventListener);
            iViewHolder.setViewChildEventListener(mViewChildEventListener);
            iViewHolder.setItem(getItem(position));
            iViewHolder.setPosition(position);
        }

        bindViewHolder(holder, getItem(position), position);
    }

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public ViewEventListener<T> getViewEventListener() {
        return mViewEventListener;
    }

    @Override
    public void setViewEventListener(ViewEventListener<T> viewEventListener) {
        this.mViewEventListener = viewEventListener;
    }

    @Override
    public ViewChildEventListener getViewChildEventListener() {
        return mViewChildEventListener;
    }

    @Override
    public void setViewChildEventListener(ViewChildEventListener viewChildEventListener) {
        this.mViewChildEventListener = viewChildEventListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderRefect(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Looks up the item and asks the overload below, which returns 0 unless a subclass
        // overrides it.
        return getItemViewType(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public void addItem(T t) {
        mItems.add(t);
        this.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<T> items) {
        // Example: with 5 items, adding 3 sends an insert of 3 starting at position 5, so only the
        // new rows are bound.
        int index = mItems.size();
        mItems.addAll(items);
        this.notifyItemRangeInserted(index, items.size());
    }

    /**
     * Copies the items out, clears the list and adds them back in the same order, then redraws
     * every row. The contents end up unchanged.
     */
    public void clearAndAdd() {
        List<T> add = new ArrayList<>();
        add.addAll(mItems);
        mItems.clear();
        mItems.addAll(add);
        this.notifyDataSetChanged();
    }

    @Override
    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        mItems.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void delItem(T t) {
        // Removes the first element equal to t. If none matches, the list is unchanged but every
        // row is still redrawn.
        mItems.remove(t);
        this.notifyDataSetChanged();
    }

    @Override
    public void updateItem(T t, int position) {
        // Throws IndexOutOfBoundsException when position is outside the list; otherwise only that
        // row is rebound.
        mItems.set(position, t);
        this.notifyItemChanged(position);
    }

    @Override
    public List<T> getList() {
        return mItems;
    }

    public int getItemViewType(T t) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
