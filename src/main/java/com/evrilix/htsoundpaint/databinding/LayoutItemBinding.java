/*
 * Binds the layout_item layout, a LinearLayout root holding a single ImageView, ivBanner. inflate
 * creates the root and hands it to bind. bind requires iv_banner among the root's descendants and
 * throws an exception naming it when it is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    private LayoutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the item root itself. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemBinding bind(@NonNull View rootView) {
        // With only one lookup, id never changes, so any failure message names iv_banner.
        int id = R.id.iv_banner;
        missingId:
        {
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
            if (ivBanner == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LayoutItemBinding((LinearLayout) rootView, ivBanner);
        }
        // Reached only when iv_banner was not found under the root.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
