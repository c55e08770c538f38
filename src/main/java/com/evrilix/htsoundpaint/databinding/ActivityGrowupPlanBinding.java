/*
 * Holds typed references to the views of the activity_growup_plan layout: two guidelines, an
 * image, three RecyclerViews, a NestedScrollView, a text view and two plain views. The inflate
 * overloads load the layout and pass the root to bind. bind looks up every id in a fixed order,
 * builds the instance only when all ten are found, and otherwise throws naming the first missing
 * id. getRoot returns the LinearLayout root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 成长规划-成长计划
 */
public final class ActivityGrowupPlanBinding implements ViewBinding {
    /** 根布局. */
    private final LinearLayout rootView;

    public final Guideline guideLeft;

    public final Guideline guideRight;

    public final ImageView ivGrowupAdviser;

    public final RecyclerView planRecyclerview;

    public final RecyclerView resourceRecyclerview;

    public final NestedScrollView scrollview;

    public final TextView tvRecommResource;

    public final RecyclerView typeRecyclerview;

    /**
     * Typed as plain View, so any widget class carrying this id is accepted.
     */
    public final View viewRcvBg;

    /**
     * Also a plain View; bind does no cast for it.
     */
    public final View viewSpace;

    /** 构造函数：绑定布局. */
    private ActivityGrowupPlanBinding(LinearLayout rootView, Guideline guideLeft,
            Guideline guideRight, ImageView ivGrowupAdviser,
            RecyclerView planRecyclerview, RecyclerView resourceRecyclerview,
            NestedScrollView scrollview, TextView tvRecommResource,
            RecyclerView typeRecyclerview, View viewRcvBg, View viewSpace) {
        this.rootView = rootView;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.ivGrowupAdviser = ivGrowupAdviser;
        this.planRecyclerview = planRecyclerview;
        this.resourceRecyclerview = resourceRecyclerview;
        this.scrollview = scrollview;
        this.tvRecommResource = tvRecommResource;
        this.typeRecyclerview = typeRecyclerview;
        this.viewRcvBg = viewRcvBg;
        this.viewSpace = viewSpace;
    }

    /** 获取根布局. */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** 加载布局. */
    public static ActivityGrowupPlanBinding inflate(LayoutInflater inflater) {
        // Convenience overload: no parent, no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局
     *
     * @param attachToParent 是否添加到父布局
     */
    public static ActivityGrowupPlanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the inflated layout root instead of parent, so bind gets the
        // right view; attaching happens afterwards only on request, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_growup_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 绑定布局. */
    public static ActivityGrowupPlanBinding bind(View rootView) {
        // Holds the id of the most recent lookup so the code after the block can report exactly
        // which view was absent.
        int id;
        missingId:
        {
            // Unlike the adviser layout, both guidelines here are required; a missing guide_left
            // stops the lookup at once.
            id = R.id.guide_left;
            Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLeft == null) {
                break missingId;
            }
            id = R.id.guide_right;
            Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideRight == null) {
                break missingId;
            }
            id = R.id.iv_growup_adviser;
            ImageView ivGrowupAdviser = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGrowupAdviser == null) {
                break missingId;
            }
            id = R.id.plan_recyclerview;
            // A view with this id but of another class throws ClassCastException here, not the
            // missing-view exception.
            RecyclerView planRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (planRecyclerview == null) {
                break missingId;
            }
            id = R.id.resource_recyclerview;
            RecyclerView resourceRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resourceRecyclerview == null) {
                break missingId;
            }
            id = R.id.scrollview;
            NestedScrollView scrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }
            id = R.id.tv_recomm_resource;
            TextView tvRecommResource = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecommResource == null) {
                break missingId;
            }
            id = R.id.type_recyclerview;
            RecyclerView typeRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (typeRecyclerview == null) {
                break missingId;
            }
            id = R.id.view_rcv_bg;
            // No cast is needed because the field type is View.
            View viewRcvBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRcvBg == null) {
                break missingId;
            }
            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null; the root must be a LinearLayout
            // or the cast throws.
            return new ActivityGrowupPlanBinding((LinearLayout)rootView, guideLeft, guideRight, ivGrowupAdviser,
                    planRecyclerview, resourceRecyclerview, scrollview, tvRecommResource, typeRecyclerview, viewRcvBg,
                    viewSpace);
        }
        // Example: if scrollview is missing, the lookups for tv_recomm_resource and later ids
        // never run, id stays R.id.scrollview, and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
