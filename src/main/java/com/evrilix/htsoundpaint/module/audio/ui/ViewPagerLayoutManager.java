/*
 * Vertical LinearLayoutManager that attaches a PagerSnapHelper and a child attach listener when
 * the RecyclerView is attached. scrollVerticallyBy records the latest scroll delta in drift. That
 * value is passed to onPageRelease when a page detaches and to onPageSelected when scrolling goes
 * idle on the snapped page.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向整页滑动的列表：每次停在一页上，停下时回调 onPageSelected，页面移出时回调 onPageRelease。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * Besides snapping, it supplies findSnapView, which tells which page scrolling stopped on.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    // 最近一次滚动的方向，大于 0 为向后
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires whenever an attach leaves exactly one child, normally the first page after the
            // initial layout.
            if (onViewPagerListener != null && getChildCount() == 1) {
                onViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (onViewPagerListener != null) {
                // A drift of 0 counts as forward, so the flag is true unless the last scroll moved
                // backward.
                onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // PagerSnapHelper refuses to attach when another fling listener is set, so an existing one
        // is left in place.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        // Removing before adding keeps the listener from being registered twice when the manager
        // is attached again.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // The second argument is true only for the last item, for example position 9 of 10
                // items.
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, drift);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Set before scrolling so detach callbacks fired during this scroll see the current
        // direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
