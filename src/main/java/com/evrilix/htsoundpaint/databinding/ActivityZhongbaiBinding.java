/*
 * Wraps the activity_zhongbai layout by finding each required child by id once and holding it in a
 * public final field, so callers reach the views without their own lookups. Both inflate overloads
 * end in bind, and bind is the only place that resolves views. It throws a NullPointerException
 * naming the first id it cannot find. The root must be a RelativeLayout, and the same object is
 * also exposed as layoutContainer.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.IrregularRecyclerview;

public final class ActivityZhongbaiBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is the same object as layoutContainer because bind casts
     * the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShowAll;

    /**
     * No child lookup fills this field; bind takes the root view itself, so it and rootView always
     * refer to one object.
     */
    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutTab;

    @NonNull
    public final RecyclerView rcvBg;

    /**
     * Typed as the app's IrregularRecyclerview, so the view under the recyclerview id must be that
     * class or a subclass, or the generic lookup throws ClassCastException.
     */
    @NonNull
    public final IrregularRecyclerview recyclerview;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private ActivityZhongbaiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivShowAll, @NonNull RelativeLayout layoutContainer,
            @NonNull RelativeLayout layoutTab, @NonNull RecyclerView rcvBg,
            @NonNull IrregularRecyclerview recyclerview, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlLayout, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShowAll = ivShowAll;
        this.layoutContainer = layoutContainer;
        this.layoutTab = layoutTab;
        this.rcvBg = rcvBg;
        this.recyclerview = recyclerview;
        this.rlBack = rlBack;
        this.rlLayout = rlLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhongbaiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhongbaiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from the parent while leaving the adding to the next step; a caller that sets
        // attachToParent must supply a non-null parent.
        View root = inflater.inflate(R.layout.activity_zhongbai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhongbaiBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found; with both iv_show_all and rcv_bg absent, the message names
        // iv_show_all because it is checked first.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_show_all;
            ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
            if (ivShowAll == null) {
                break missingId;
            }

            // No lookup here, because the root itself fills this role; a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view exception.
            RelativeLayout layoutContainer = (RelativeLayout) rootView;

            id = R.id.layout_tab;
            RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.rcv_bg;
            RecyclerView rcvBg = ViewBindings.findChildViewById(rootView, id);
            if (rcvBg == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            IrregularRecyclerview recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_layout;
            RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new ActivityZhongbaiBinding((RelativeLayout) rootView, ivBack, ivShowAll,
                    layoutContainer, layoutTab, rcvBg, recyclerview, rlBack, rlLayout, tabLayout);
        }
        // Reached only through a break; getResourceName gives the package:id/name form, for
        // example one ending in id/tab_layout when the TabLayout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
