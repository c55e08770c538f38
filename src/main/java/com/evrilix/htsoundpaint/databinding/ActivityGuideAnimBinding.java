/*
 * Holds typed references to the activity_guide_anim layout: two guidelines, an included toolbar, a
 * status bar view, an SVGA animation view and three text views. The inflate overloads load the
 * layout and pass its root to bind. bind requires each of the eight ids, wraps the toolbar view in
 * its own binding, and throws naming the first missing id. getRoot returns the ConstraintLayout
 * root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 引导动画
 */
public final class ActivityGuideAnimBinding implements ViewBinding {
    /** 根布局. */
    private final ConstraintLayout rootView;

    public final Guideline guideLeft;

    public final Guideline guideRight;

    /**
     * Binding for the included toolbar, built in bind from the view found under layout_toolbar.
     */
    public final IncludeToolbarLoginBinding layoutToolbar;

    /**
     * Plain View with no cast, so any view class with this id is accepted.
     */
    public final View statusBar;

    public final SVGAImageView svgaAnim;

    public final TextView tvContinue;

    public final TextView tvInfo;

    public final TextView tvTitle;

    /** 构造函数：绑定布局. */
    private ActivityGuideAnimBinding(ConstraintLayout rootView, Guideline guideLeft,
            Guideline guideRight, IncludeToolbarLoginBinding layoutToolbar,
            View statusBar, SVGAImageView svgaAnim, TextView tvContinue,
            TextView tvInfo, TextView tvTitle) {
        this.rootView = rootView;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.layoutToolbar = layoutToolbar;
        this.statusBar = statusBar;
        this.svgaAnim = svgaAnim;
        this.tvContinue = tvContinue;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    /** 获取根布局. */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 加载布局. */
    public static ActivityGuideAnimBinding inflate(LayoutInflater inflater) {
        // Loads the layout without a parent and without attaching it.
        return inflate(inflater, null, false);
    }

    /**
     * 加载布局
     *
     * @param attachToParent 是否添加到父布局
     */
    public static ActivityGuideAnimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the inflated root, not parent, so bind sees this layout;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_guide_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 绑定布局. */
    public static ActivityGuideAnimBinding bind(View rootView) {
        // id keeps the most recent lookup, so when a break leaves the block it identifies the
        // missing view.
        int id;
        missingId:
        {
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
            id = R.id.layout_toolbar;
            // Looked up as a plain View so a null can be detected before the nested bind is
            // attempted.
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Exceptions from the toolbar binding propagate out of this method before status_bar
            // and the later ids are looked up.
            IncludeToolbarLoginBinding binding_layoutToolbar = IncludeToolbarLoginBinding.bind(layoutToolbar);
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.svga_anim;
            // A view with this id that is not an SVGAImageView throws ClassCastException rather
            // than the missing-view exception.
            SVGAImageView svgaAnim = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaAnim == null) {
                break missingId;
            }
            id = R.id.tv_continue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }
            id = R.id.tv_info;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ActivityGuideAnimBinding((ConstraintLayout)rootView, guideLeft, guideRight, binding_layoutToolbar,
                    statusBar, svgaAnim, tvContinue, tvInfo, tvTitle);
        }
        // Example: if tv_info is missing, tv_title is never looked up, id stays R.id.tv_info, and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
