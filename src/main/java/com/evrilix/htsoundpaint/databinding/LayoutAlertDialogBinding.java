/*
 * Binds the layout_alert_dialog layout: a FrameLayout root holding cancel and confirm buttons,
 * title and content text views, and two plain views, divider and view. inflate inflates the
 * layout, optionally adds it to a parent and hands the root to bind, which can also be called on
 * an already inflated tree. bind finds all six children by ID and throws when any is missing, so
 * every field it sets is non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlertDialogBinding implements ViewBinding {
    public final Button alertCancel;
    public final Button alertConfirm;
    public final TextView alertContent;
    public final TextView alertTitle;
    public final View divider;
    private final FrameLayout rootView;
    public final View view;

    /**
     * The parameter named view fills the divider field and view2 fills the field named view; this
     * order must match the constructor call in bind.
     */
    private LayoutAlertDialogBinding(FrameLayout frameLayout, Button button, Button button2, TextView textView, TextView textView2, View view, View view2) {
        this.rootView = frameLayout;
        this.alertCancel = button;
        this.alertConfirm = button2;
        this.alertContent = textView;
        this.alertTitle = textView2;
        this.divider = view;
        this.view = view2;
    }

    @Override // viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAlertDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false still lets the root take layout parameters from viewGroup;
     * when z is true the root is added here, which requires viewGroup to be non-null.
     */
    public static LayoutAlertDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_alert_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutAlertDialogBinding bind(View view) {
        // Each lookup first stores its ID in i, so the final exception names the first missing
        // view, for example alert_title when both buttons and the content text were found.
        int i = R.id.alert_cancel;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.alert_cancel);
        if (button != null) {
            i = R.id.alert_confirm;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.alert_confirm);
            if (button2 != null) {
                i = R.id.alert_content;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.alert_content);
                if (textView != null) {
                    i = R.id.alert_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.alert_title);
                    if (textView2 != null) {
                        i = R.id.divider;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
                        if (findChildViewById != null) {
                            i = R.id.view;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view);
                            if (findChildViewById2 != null) {
                                return new LayoutAlertDialogBinding((FrameLayout) view, button, button2, textView, textView2, findChildViewById, findChildViewById2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
