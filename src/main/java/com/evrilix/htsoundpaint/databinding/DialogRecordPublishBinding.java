/*
 * Binds the views of the dialog_record_publish layout to typed fields, so callers reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves seven children in a fixed order and then either returns a fully populated instance
 * or throws, so no instance exists with a null field. The root must be a FrameLayout, because bind
 * casts it to one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Every public field is final and set once in the constructor, so the binding holds the views
 * found at bind time, and a newly inflated tree needs a new binding.
 */
public final class DialogRecordPublishBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBabyShow;

    @NonNull
    public final ImageView ivFamilyShow;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final TextView tvNotPublish;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final View viewSpace;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogRecordPublishBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBabyShow,
            @NonNull ImageView ivFamilyShow, @NonNull ImageView ivFlag,
            @NonNull ConstraintLayout layoutContainer, @NonNull TextView tvNotPublish,
            @NonNull TextView tvPublish, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.ivBabyShow = ivBabyShow;
        this.ivFamilyShow = ivFamilyShow;
        this.ivFlag = ivFlag;
        this.layoutContainer = layoutContainer;
        this.tvNotPublish = tvNotPublish;
        this.tvPublish = tvPublish;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecordPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from, and the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout params are built for it.
        // Attachment is done by hand below, so attachToParent=true with a null parent throws
        // NullPointerException at addView.
        @NonNull View root = inflater.inflate(R.layout.dialog_record_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root in both branches, so a layout that lacks a required id fails
        // here even after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogRecordPublishBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and lands on
        // the throw below. id is set before every lookup, so at that point it holds the id that
        // failed. For example, if iv_flag is absent, the two image views already found are dropped
        // and the message names iv_flag.
        missingId: {
            id = R.id.iv_baby_show;
            ImageView ivBabyShow = ViewBindings.findChildViewById(rootView, id);
            if (ivBabyShow == null) {
                break missingId;
            }

            id = R.id.iv_family_show;
            ImageView ivFamilyShow = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyShow == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.layout_container;
            ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.tv_not_publish;
            TextView tvNotPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvNotPublish == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root passed to bind is not a FrameLayout.
            return new DialogRecordPublishBinding((FrameLayout) rootView, ivBabyShow, ivFamilyShow,
                    ivFlag, layoutContainer, tvNotPublish, tvPublish, viewSpace);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name, so
        // the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
