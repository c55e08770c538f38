/*
 * Binds the dialog_scan layout: a RelativeLayout root with six required children, which are a
 * nested RelativeLayout, two image views and three text views. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up the children in declaration order and either
 * returns an instance holding all of them or throws, naming the first absent id. The returned
 * object only holds references to views in the tree.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Fields are final and non-null by construction, so callers may use them without checks once they
 * hold an instance.
 */
public final class DialogScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout framelayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivToast;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvMsg1;

    @NonNull
    public final TextView tvMsg2;

    private DialogScanBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout framelayout, @NonNull ImageView ivClose,
            @NonNull ImageView ivToast, @NonNull TextView tvHelp, @NonNull TextView tvMsg1,
            @NonNull TextView tvMsg2) {
        this.rootView = rootView;
        this.framelayout = framelayout;
        this.ivClose = ivClose;
        this.ivToast = ivToast;
        this.tvHelp = tvHelp;
        this.tvMsg1 = tvMsg1;
        this.tvMsg2 = tvMsg2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the caller asked. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        @NonNull View root = inflater.inflate(R.layout.dialog_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScanBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out of this block, which skips the return. Because id is assigned
        // before each lookup, it still holds the failing id when control reaches the throw. For
        // example, with tv_msg1 missing, framelayout, ivClose, ivToast and tvHelp are found and
        // then discarded, and the message names tv_msg1.
        missingId: {
            id = R.id.framelayout;
            RelativeLayout framelayout = ViewBindings.findChildViewById(rootView, id);
            if (framelayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_toast;
            ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
            if (ivToast == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_msg1;
            TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg1 == null) {
                break missingId;
            }

            id = R.id.tv_msg2;
            TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg2 == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new DialogScanBinding((RelativeLayout) rootView, framelayout, ivClose, ivToast,
                    tvHelp, tvMsg1, tvMsg2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
