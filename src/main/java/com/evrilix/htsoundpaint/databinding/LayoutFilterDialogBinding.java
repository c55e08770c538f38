/*
 * Binds the layout_filter_dialog layout, whose LinearLayout root holds a close icon, a container,
 * a CustomScrollview, a title, and cancel and confirm labels. inflate builds the root and
 * delegates to bind. bind looks up each view by id in turn and throws a NullPointerException
 * naming the first id it cannot find. Instances are therefore built only with all six views
 * present, held in final fields.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomScrollview;

public final class LayoutFilterDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Typed as the app's CustomScrollview. If the view with id scrollView is of another class, the
     * generic lookup's implicit cast throws ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final CustomScrollview scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private LayoutFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llContainer, @NonNull CustomScrollview scrollView,
            @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llContainer = llContainer;
        this.scrollView = scrollView;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the dialog's own root. The manual addView
        // below then attaches it, and a true attachToParent with a null parent would fail there.
        View root = inflater.inflate(R.layout.layout_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root's descendants for iv_close, ll_container, scrollView, title, tv_cancel and
     * tv_confirm in that order. It stops at the first null, with id still holding that view's id.
     */
    @NonNull
    public static LayoutFilterDialogBinding bind(@NonNull View rootView) {
        int id = R.id.iv_close;
        missingId:
        {
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
            if (llContainer == null) {
                break missingId;
            }

            // This id resource is named in camelCase, unlike the snake_case ids around it, so
            // R.id.scrollView must be spelled exactly this way.
            id = R.id.scrollView;
            CustomScrollview scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException after
            // all lookups have succeeded.
            return new LayoutFilterDialogBinding((LinearLayout) rootView, ivClose, llContainer,
                    scrollView, title, tvCancel, tvConfirm);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
