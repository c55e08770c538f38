/*
 * Wraps the layout_indicator layout, whose root LinearLayout is the only view it exposes. bind
 * looks up no children and just checks and casts the root. Any children the layout may have are
 * reached through getRoot().
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrilix.htsoundpaint.R;

public final class LayoutIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutIndicatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only failures are a null root, reported by the explicit check, and a root that is not a
     * LinearLayout, which makes the cast throw ClassCastException.
     */
    @NonNull
    public static LayoutIndicatorBinding bind(@NonNull View rootView) {
        // An explicit null check is needed because, with no child lookups, nothing else would
        // dereference rootView before the cast, and casting null succeeds.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting never throws for null, which the check above has already excluded.
        return new LayoutIndicatorBinding((LinearLayout) rootView);
    }
}
