/*
 * Holds typed references to the activity_growup_timing layout: a refresh image, a nested binding
 * for an included empty-state layout, a list and a SmartRefreshLayout. The inflate overloads load
 * the layout and pass its root to bind. bind requires every id, wraps the included view in its own
 * binding, and throws naming the first id it cannot find. getRoot returns the LinearLayout root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_growup_timing 布局绑定
 */
public final class ActivityGrowupTimingBinding implements ViewBinding {
    /** 根布局. */
    private final LinearLayout rootView;

    public final ImageView ivRefresh;

    /**
     * Binding for the included layout_not_data view, created in bind from the view found under
     * that id.
     */
    public final ActivityNotOpenBinding layoutNotData;

    public final RecyclerView recyclerview;

    public final SmartRefreshLayout refreshLayout;

    /** 构造函数：绑定布局. */
    private ActivityGrowupTimingBinding(LinearLayout rootView, ImageView ivRefresh,
            ActivityNotOpenBinding layoutNotData, RecyclerView recyclerview,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
        this.layoutNotData = layoutNotData;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    /** 获取根布局. */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** 加载布局. */
    public static ActivityGrowupTimingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局
     *
     * @param attachToParent 是否添加到父布局
     */
    public static ActivityGrowupTimingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root itself; parent is added to only when
        // attachToParent is true and must then be non-null.
        View root = inflater.inflate(R.layout.activity_growup_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 绑定布局. */
    public static ActivityGrowupTimingBinding bind(View rootView) {
        // Tracks the id being resolved so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.iv_refresh;
            ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }
            id = R.id.layout_not_data;
            // Found as a plain View first so its presence can be checked before it is bound.
            View layoutNotData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotData == null) {
                break missingId;
            }
            // The nested bind runs before recyclerview is looked up, so any exception it throws
            // leaves this method before the remaining lookups.
            ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root type throws ClassCastException.
            return new ActivityGrowupTimingBinding((LinearLayout)rootView, ivRefresh, binding_layoutNotData,
                    recyclerview, refreshLayout);
        }
        // Example: if refresh_layout is missing, id is R.id.refresh_layout and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
