/*
 * Binds the dialog_selbaby layout, a RelativeLayout root with four required children: a
 * RecyclerView, an image view, a LinearLayout and a text view. Both inflate overloads end in bind,
 * which finds the four children in order and either returns a binding or throws, naming the first
 * absent id. The binding sets nothing on the RecyclerView; its adapter and layout manager are left
 * to the caller.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * All fields are final and non-null, set once by the private constructor, which only bind reaches.
 */
public final class DialogSelbabyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView babyRecyclerview;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvEdit;

    private DialogSelbabyBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView babyRecyclerview, @NonNull ImageView ivClose,
            @NonNull LinearLayout llContainer, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.babyRecyclerview = babyRecyclerview;
        this.ivClose = ivClose;
        this.llContainer = llContainer;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelbabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelbabyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the root's layout params for
        // that parent. attachToParent=true with a null parent throws NullPointerException at
        // addView.
        @NonNull View root = inflater.inflate(R.layout.dialog_selbaby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelbabyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A null lookup leaves the labeled block and skips the return, and id still names the view
        // that was absent. If both iv_close and tv_edit are missing, only iv_close is reported,
        // because the lookups stop there.
        missingId: {
            id = R.id.baby_recyclerview;
            RecyclerView babyRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (babyRecyclerview == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout.
            return new DialogSelbabyBinding((RelativeLayout) rootView, babyRecyclerview, ivClose,
                    llContainer, tvEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
