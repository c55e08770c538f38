/*
 * Base RecyclerView row holder that stores its bound item and position and forwards row events to
 * listeners set by its adapter. Each notify method does nothing when its listener is unset.
 */
package com.evrilix.htsoundpaint.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

/**
 * 类描述:BaseViewHolder
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IViewHolder<T> {
    /**
     * Set by setItem and by every bind overload; notifyItemAction(int) reports this item.
     */
    public T mItem;
    /**
     * Set only by setPosition or the bind overloads that take a position; the notify methods
     * report getAdapterPosition instead.
     */
    public int mPosition;

    public ViewEventListener<T> mViewEventListener;
    public ViewChildEventListener mViewChildEventListener;
    public ViewEventTouchListener<T> mViewEventTouchListener;

    public BaseViewHolder(View itemView) {
        super(itemView);

    }


    public int getColor(int i) {
        return itemView.getContext().getResources().getColor(i);
    }

    public String getString(int resId) {
        return itemView.getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return itemView.getContext().getResources().getString(resId, formatArgs);
    }

    /**
     * Passes pos and position through unchanged; nothing is read from the holder itself.
     */
    public void notifyChildItemAction(int event, Object item, int pos, int position, View v) {
        if (mViewChildEventListener != null) {
            mViewChildEventListener.onItemViewEvent(event, item, pos, position, v);
        }
    }

    public void notifyItemAction(int event, T item, View v) {
        if (mViewEventListener != null) {
            // Reports the live adapter position, which can be RecyclerView.NO_POSITION (-1), not
            // mPosition.
            mViewEventListener.onViewEvent(event, item, getAdapterPosition(), v);
        }
    }

    public void notifyTouchItemAction(int event, MotionEvent item, HomeInfo.Album album, View v) {
        if (mViewEventTouchListener != null) {
            mViewEventTouchListener.onViewTochEvent(event, item, album, getAdapterPosition(), v);
        }
    }

    public void notifyItemAction(int event, T item) {
        notifyItemAction(event, item, itemView);
    }

    public void notifyItemAction(int event) {
        notifyItemAction(event, mItem, itemView);
    }

    /**
     * Binds the row to its item. Each holder overrides the overload its adapter calls; these keep
     * the item and position, as setItem and setPosition do.
     */
    public void bind(T item) {
        setItem(item);
    }

    public void bind(T item, int position) {
        bind(item);
        setPosition(position);
    }

    /**
     * extra is ignored here; only the item and the position are stored.
     */
    public void bind(T item, int position, int extra) {
        bind(item, position);
    }

    /**
     * next is ignored here; only item is stored.
     */
    public void bind(T item, T next) {
        bind(item);
    }

    @Override
    public void setItem(T item) {
        mItem = item;
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void setViewEventListener(ViewEventListener<T> listener) {
        mViewEventListener = listener;
    }

    @Override
    public void setViewChildEventListener(ViewChildEventListener listener) {
        mViewChildEventListener = listener;
    }

    @Override
    public void setViewEventTouchListener(ViewEventTouchListener<T> viewEventTouchListener) {
        mViewEventTouchListener = viewEventTouchListener;
    }
}
