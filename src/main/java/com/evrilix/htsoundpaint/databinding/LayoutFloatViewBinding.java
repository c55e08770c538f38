/*
 * Binds the layout_float_view layout, a ConstraintLayout root with icon, close and play-state
 * images, a constraint Layer helper and a background view. inflate creates the root and calls
 * bind, which resolves each child by id and throws on the first one missing. layoutContent is not
 * looked up; bind sets it to the root, so layoutContent and getRoot() are the same object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutFloatViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPlayState;

    /**
     * A ConstraintLayout Layer helper, found by id like the other children.
     */
    @NonNull
    public final Layer layerView;

    /**
     * Always the root ConstraintLayout itself, because bind passes the root rather than a
     * looked-up child.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final View viewBg;

    private LayoutFloatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView ivClose, @NonNull ImageView ivPlayState,
            @NonNull Layer layerView, @NonNull ConstraintLayout layoutContent,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivClose = ivClose;
        this.ivPlayState = ivPlayState;
        this.layerView = layerView;
        this.layoutContent = layoutContent;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ConstraintLayout root, not parent, goes to bind. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatViewBinding bind(@NonNull View rootView) {
        int id = R.id.icon;
        missingId:
        {
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_play_state;
            ImageView ivPlayState = ViewBindings.findChildViewById(rootView, R.id.iv_play_state);
            if (ivPlayState == null) {
                break missingId;
            }

            id = R.id.layer_view;
            Layer layerView = ViewBindings.findChildViewById(rootView, R.id.layer_view);
            if (layerView == null) {
                break missingId;
            }

            // No id check is needed because this is a cast of the root. It throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout layoutContent = (ConstraintLayout) rootView;

            // id is set here, after the root cast, so a missing view_bg is reported under its own
            // name and not as layer_view.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
            if (viewBg == null) {
                break missingId;
            }

            // The root is cast again here; it succeeds whenever the layoutContent cast above
            // succeeded.
            return new LayoutFloatViewBinding((ConstraintLayout) rootView, icon, ivClose, ivPlayState,
                    layerView, layoutContent, viewBg);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
