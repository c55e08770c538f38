/*
 * Binds the layout_custom_alert_dialog layout, whose root is a FrameLayout, to two buttons, two
 * text views and one plain view. The inflate overloads create the root and then call bind. bind
 * resolves each child by id and returns an instance only when all five were found. If one is
 * missing, it throws an exception naming the missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutCustomAlertDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button alertCancel;

    @NonNull
    public final Button alertConfirm;

    @NonNull
    public final TextView alertContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view;

    private LayoutCustomAlertDialogBinding(@NonNull FrameLayout rootView,
            @NonNull Button alertCancel, @NonNull Button alertConfirm,
            @NonNull TextView alertContent, @NonNull TextView title, @NonNull View view) {
        this.rootView = rootView;
        this.alertCancel = alertCancel;
        this.alertConfirm = alertConfirm;
        this.alertContent = alertContent;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the dialog root, not parent. If
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.layout_custom_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup updates id before searching, so the exception names the first absent view in the
     * order alert_cancel, alert_confirm, alert_content, title, view. The root must be a
     * FrameLayout for the final cast.
     */
    @NonNull
    public static LayoutCustomAlertDialogBinding bind(@NonNull View rootView) {
        int id = R.id.alert_cancel;
        missingId:
        {
            Button alertCancel = ViewBindings.findChildViewById(rootView, R.id.alert_cancel);
            if (alertCancel == null) {
                break missingId;
            }

            id = R.id.alert_confirm;
            Button alertConfirm = ViewBindings.findChildViewById(rootView, R.id.alert_confirm);
            if (alertConfirm == null) {
                break missingId;
            }

            id = R.id.alert_content;
            TextView alertContent = ViewBindings.findChildViewById(rootView, R.id.alert_content);
            if (alertContent == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.view;
            // Typed only as View, so any widget class with this id is accepted.
            View view = ViewBindings.findChildViewById(rootView, R.id.view);
            if (view == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new LayoutCustomAlertDialogBinding((FrameLayout) rootView, alertCancel, alertConfirm,
                    alertContent, title, view);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
