/*
 * Binds the dialog_share layout, whose RelativeLayout root holds five LinearLayouts, a nested
 * RelativeLayout and five text views, plus a field that is the root itself. Unlike the other
 * children, layout_friend and layout_wx may be absent, so their fields can be null. rl_container
 * is not looked up at all but taken to be the root. bind resolves the remaining children in a
 * fixed order and throws naming the first missing required id, and both inflate overloads end in
 * bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Callers must null-check layoutFriend and layoutWx before use, while tvFriend and tvWx are
 * required and always set.
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Null when the inflated layout has no layout_friend view; the binding still succeeds.
     */
    @Nullable
    public final LinearLayout layoutFriend;

    @NonNull
    public final LinearLayout layoutQq;

    @NonNull
    public final LinearLayout layoutSave;

    /**
     * Null when layout_wx is missing; bind does not fail because of it.
     */
    @Nullable
    public final LinearLayout layoutWx;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Always the same object as rootView, set by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvWx;

    private DialogShareBinding(@NonNull RelativeLayout rootView,
            @Nullable LinearLayout layoutFriend, @NonNull LinearLayout layoutQq,
            @NonNull LinearLayout layoutSave, @Nullable LinearLayout layoutWx,
            @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlContainer,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel,
            @NonNull TextView tvFriend, @NonNull TextView tvQq, @NonNull TextView tvSave,
            @NonNull TextView tvWx) {
        this.rootView = rootView;
        this.layoutFriend = layoutFriend;
        this.layoutQq = layoutQq;
        this.layoutSave = layoutSave;
        this.layoutWx = layoutWx;
        this.llContainer = llContainer;
        this.rlContainer = rlContainer;
        this.rlTop = rlTop;
        this.tvCancel = tvCancel;
        this.tvFriend = tvFriend;
        this.tvQq = tvQq;
        this.tvSave = tvSave;
        this.tvWx = tvWx;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // getRoot and rlContainer return the same RelativeLayout.
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attachment happens below, so attachToParent=true requires a
        // non-null parent.
        @NonNull View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        // layout_friend and layout_wx are optional and may be null.
        int id;
        // Only the required lookups assign id and can break out, so at the throw id is the
        // required id that failed. The two optional lookups use their ids directly and leave id
        // untouched. For example, with layout_wx and tv_cancel both absent, layoutWx becomes null
        // and the message names tv_cancel.
        missingId: {
            LinearLayout layoutFriend = ViewBindings.findChildViewById(rootView, R.id.layout_friend);

            id = R.id.layout_qq;
            LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
            if (layoutQq == null) {
                break missingId;
            }

            id = R.id.layout_save;
            LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutSave == null) {
                break missingId;
            }

            LinearLayout layoutWx = ViewBindings.findChildViewById(rootView, R.id.layout_wx);

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // Instead of a lookup, the root is cast here, so a root that is not a RelativeLayout
            // throws ClassCastException at this point, before rl_top is checked.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = ViewBindings.findChildViewById(rootView, id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = ViewBindings.findChildViewById(rootView, id);
            if (tvWx == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and rlContainer hold the same
            // object.
            return new DialogShareBinding((RelativeLayout) rootView, layoutFriend, layoutQq,
                    layoutSave, layoutWx, llContainer, rlContainer, rlTop, tvCancel, tvFriend,
                    tvQq, tvSave, tvWx);
        }
        // getResourceName gives the readable name of whichever required id failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
