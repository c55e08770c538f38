/*
 * Binds the dialog_science layout, whose RelativeLayout root holds nine required children: three
 * image views, a LinearLayout, two nested RelativeLayouts and three text views. Both inflate
 * overloads end in bind, which is also the entry point for a root inflated elsewhere. bind checks
 * the children in a fixed order and stops at the first absent one with a NullPointerException
 * naming it, so a returned binding never has a null field. Callers then reach the views through
 * the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Each field refers to a view inside the tree under rootView, so changes made through a field show
 * up in that tree.
 */
public final class DialogScienceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRadio;

    @NonNull
    public final LinearLayout llUploadRadio;

    @NonNull
    public final RelativeLayout rlBtn;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private DialogScienceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivClose, @NonNull ImageView ivRadio,
            @NonNull LinearLayout llUploadRadio, @NonNull RelativeLayout rlBtn,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivRadio = ivRadio;
        this.llUploadRadio = llUploadRadio;
        this.rlBtn = rlBtn;
        this.rlContainer = rlContainer;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. The root
        // is attached by the addView below instead, so attachToParent=true needs a non-null
        // parent.
        @NonNull View root = inflater.inflate(R.layout.dialog_science, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after addView, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogScienceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Breaking from the labeled block skips the return and reaches the throw with id still set
        // to the lookup that failed. The order decides which id is reported: a layout lacking both
        // rl_btn and tv_title reports rl_btn, because rl_btn is checked first.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_radio;
            ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.ll_upload_radio;
            LinearLayout llUploadRadio = ViewBindings.findChildViewById(rootView, id);
            if (llUploadRadio == null) {
                break missingId;
            }

            id = R.id.rl_btn;
            RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlBtn == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.tv_label1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine children were found; the cast throws ClassCastException if rootView is not
            // a RelativeLayout.
            return new DialogScienceBinding((RelativeLayout) rootView, ivBg, ivClose, ivRadio,
                    llUploadRadio, rlBtn, rlContainer, tvLabel1, tvLabel2, tvTitle);
        }
        // getResourceName converts the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
