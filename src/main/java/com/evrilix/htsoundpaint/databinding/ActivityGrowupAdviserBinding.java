/*
 * Holds typed references to the views of the activity_growup_adviser layout so callers do not
 * repeat id lookups. Both inflate overloads load the layout and hand its root to bind. bind
 * resolves each child id, requires the two image views and three text views, and builds one
 * immutable instance. getRoot returns the LinearLayout root for attaching to a window or parent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 成长规划-成长顾问
 */
public final class ActivityGrowupAdviserBinding implements ViewBinding {
    /** 根布局. */
    private final LinearLayout rootView;

    /**
     * Can be null, because bind looks this guideline up without requiring it; check before use.
     */
    public final Guideline guideLeft;

    /**
     * Like guideLeft, this is null when the layout has no guide_right child.
     */
    public final Guideline guideRight;

    public final ImageView ivBg;

    public final ImageView ivWx;

    public final TextView tvName;

    public final TextView tvSave;

    public final TextView tvWxNo;

    /** 构造函数：绑定布局. */
    private ActivityGrowupAdviserBinding(LinearLayout rootView, Guideline guideLeft,
            Guideline guideRight, ImageView ivBg, ImageView ivWx,
            TextView tvName, TextView tvSave, TextView tvWxNo) {
        this.rootView = rootView;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.ivBg = ivBg;
        this.ivWx = ivWx;
        this.tvName = tvName;
        this.tvSave = tvSave;
        this.tvWxNo = tvWxNo;
    }

    /** 获取根布局. */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** 加载布局. */
    public static ActivityGrowupAdviserBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params derived from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局
     *
     * @param attachToParent 是否添加到父布局
     */
    public static ActivityGrowupAdviserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than parent, so bind
        // always receives this layout; attaching is done separately below. A true attachToParent
        // needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_growup_adviser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 绑定布局. */
    public static ActivityGrowupAdviserBinding bind(View rootView) {
        // id always holds the last id looked up, so after a break out of the labelled block it
        // names the view that was missing.
        int id;
        missingId:
        {
            // 参考线可以不存在，不做非空检查
            id = R.id.guide_left;
            Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            id = R.id.guide_right;
            Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.iv_wx;
            ImageView ivWx = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWx == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.tv_wx_no;
            TextView tvWxNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWxNo == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityGrowupAdviserBinding((LinearLayout)rootView, guideLeft, guideRight, ivBg, ivWx, tvName,
                    tvSave, tvWxNo);
        }
        // Example: if tv_save is absent, id is R.id.tv_save and the message ends with its
        // package-qualified resource name for id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
