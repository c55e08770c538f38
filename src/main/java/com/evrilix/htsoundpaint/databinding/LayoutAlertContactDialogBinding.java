/*
 * Holds typed references to the views of the layout_alert_contact_dialog layout: a FrameLayout
 * root with three text views, two image views and a toast text view. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or they call bind directly on a
 * tree inflated elsewhere. bind looks each child up by ID in a fixed order and builds the instance
 * only when all six are present. The private constructor just stores what bind found, so every
 * public field is non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlertContactDialogBinding implements ViewBinding {
    public final TextView alertContent1;
    public final TextView alertContent2;
    public final TextView alertContent3;
    public final ImageView ivClose;
    public final ImageView ivCode;
    private final FrameLayout rootView;
    public final TextView toast;

    private LayoutAlertContactDialogBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, TextView textView4) {
        this.rootView = frameLayout;
        this.alertContent1 = textView;
        this.alertContent2 = textView2;
        this.alertContent3 = textView3;
        this.ivClose = imageView;
        this.ivCode = imageView2;
        this.toast = textView4;
    }

    @Override // viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root is not attached and gets no layout parameters from a
     * parent.
     */
    public static LayoutAlertContactDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so the root takes its layout
     * parameters from viewGroup without being attached; when z is true it is added afterwards, so
     * viewGroup must then be non-null.
     */
    public static LayoutAlertContactDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_alert_contact_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutAlertContactDialogBinding bind(View view) {
        // i always holds the ID being looked up, so if alert_content1 and alert_content2 are found
        // but alert_content3 is not, the thrown message names alert_content3.
        int i = R.id.alert_content1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.alert_content1);
        if (textView != null) {
            i = R.id.alert_content2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.alert_content2);
            if (textView2 != null) {
                i = R.id.alert_content3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.alert_content3);
                if (textView3 != null) {
                    i = R.id.iv_close;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                    if (imageView != null) {
                        i = R.id.iv_code;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_code);
                        if (imageView2 != null) {
                            i = R.id.toast;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.toast);
                            if (textView4 != null) {
                                // The root is cast to FrameLayout, so a root of another type fails
                                // here with ClassCastException rather than the exception below.
                                return new LayoutAlertContactDialogBinding((FrameLayout) view, textView, textView2, textView3, imageView, imageView2, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
