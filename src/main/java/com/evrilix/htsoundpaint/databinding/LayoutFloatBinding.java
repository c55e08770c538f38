/*
 * Binds the layout_float layout, a RelativeLayout root with three image views: icon, ivBg and
 * ivClose. inflate creates the root and passes it to bind. bind requires all three children to
 * exist, otherwise it throws an exception naming the absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutFloatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    private LayoutFloatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView ivBg, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout itself, which bind needs. A null parent is
        // only allowed while attachToParent is false.
        View root = inflater.inflate(R.layout.layout_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress, so if icon is found but iv_bg is not, the message names
     * iv_bg.
     */
    @NonNull
    public static LayoutFloatBinding bind(@NonNull View rootView) {
        int id = R.id.icon;
        missingId:
        {
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so binding a root of another type throws
            // ClassCastException.
            return new LayoutFloatBinding((RelativeLayout) rootView, icon, ivBg, ivClose);
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
