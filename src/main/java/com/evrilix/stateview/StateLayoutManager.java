/*
 * Builds a FrameLayout root holding an optional content view, inflated up front, and an empty-data
 * view, inflated the first time it is requested. Only one of them is visible at a time. Callers
 * set layout IDs on the Builder, call build, add getRootLayout to their hierarchy, then switch
 * with showContent or showEmptyData. Both views are direct children of the root, so visibility
 * alone decides which one shows.
 */
package com.evrilix.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 页面状态切换：内容布局与空数据布局叠放在同一个根布局中，一次只显示一个
 */
public class StateLayoutManager {

    private final Context context;
    private final FrameLayout rootLayout;
    private final View contentView;
    private final int emptyDataLayoutId;
    private View emptyDataView;

    private StateLayoutManager(Builder builder) {
        context = builder.context;
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A layout ID of 0 means no content view, and the show methods then only touch the
        // empty-data view.
        contentView = builder.contentLayoutId != 0
                ? LayoutInflater.from(context).inflate(builder.contentLayoutId, rootLayout, false) : null;
        // Inflating against rootLayout without attaching gives the view FrameLayout params from
        // its XML. It is attached exactly once here.
        if (contentView != null) {
            rootLayout.addView(contentView);
        }
        emptyDataLayoutId = builder.emptyDataLayoutId;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (emptyDataView != null) {
            emptyDataView.setVisibility(View.GONE);
        }
    }

    /**
     * 空数据布局在第一次显示时才加载
     */
    public void showEmptyData() {
        // Inflates at most once, and later calls reuse the view. With an ID of 0 nothing is
        // inflated, and the content is only hidden, leaving the root blank.
        if (emptyDataView == null && emptyDataLayoutId != 0) {
            emptyDataView = LayoutInflater.from(context).inflate(emptyDataLayoutId, rootLayout, false);
            rootLayout.addView(emptyDataView);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (emptyDataView != null) {
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private final Context context;
        private int contentLayoutId;
        private int emptyDataLayoutId;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Zero, the default, leaves this slot empty. Calling again overwrites the earlier ID, and
         * only the last value reaches build.
         */
        public Builder contentView(int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            emptyDataLayoutId = layoutId;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
