/*
 * Wraps the layout_base layout, whose root LinearLayout is also exposed as llMain, so both fields
 * refer to the same object; inflate inflates it, optionally adds it to a parent and passes it to
 * bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutBaseBinding implements ViewBinding {
    public final LinearLayout llMain;
    private final LinearLayout rootView;

    private LayoutBaseBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.llMain = linearLayout2;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_base, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBaseBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView; a root
        // that is not a LinearLayout fails the cast on the next line.
        Objects.requireNonNull(view, "rootView");
        LinearLayout linearLayout = (LinearLayout) view;
        return new LayoutBaseBinding(linearLayout, linearLayout);
    }
}
