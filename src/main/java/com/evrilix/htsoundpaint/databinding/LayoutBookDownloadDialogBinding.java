/*
 * Gives typed access to the views of layout_book_download_dialog, whose FrameLayout root holds
 * cancel and confirm buttons, title and content text, an image view, a LinearLayout and a toast
 * text view. inflate turns the layout resource into a view tree, attaches it to a parent only when
 * asked, and passes the root to bind. bind resolves all seven children by ID, stops at the first
 * missing one and throws, so a returned instance never holds a null field. The constructor only
 * stores the views in the order bind passes them.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBookDownloadDialogBinding implements ViewBinding {
    public final Button alertCancel;
    public final Button alertConfirm;
    public final TextView alertContent;
    public final TextView alertTitle;
    public final ImageView ivProtocol;
    public final LinearLayout llRadioShow;
    private final FrameLayout rootView;
    public final TextView tvToast;

    private LayoutBookDownloadDialogBinding(FrameLayout frameLayout, Button button, Button button2, TextView textView, TextView textView2, ImageView imageView, LinearLayout linearLayout, TextView textView3) {
        this.rootView = frameLayout;
        this.alertCancel = button;
        this.alertConfirm = button2;
        this.alertContent = textView;
        this.alertTitle = textView2;
        this.ivProtocol = imageView;
        this.llRadioShow = linearLayout;
        this.tvToast = textView3;
    }

    @Override // viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBookDownloadDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup while leaving attachToRoot false lets the root's layout parameters come
     * from the parent; with z true the root is added to viewGroup here, so viewGroup must then be
     * non-null, while with z false it may be null.
     */
    public static LayoutBookDownloadDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_book_download_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBookDownloadDialogBinding bind(View view) {
        // The lookups run in a fixed order and each one sets i first; if iv_protocol is missing
        // after the buttons and texts were found, i equals R.id.iv_protocol and the message
        // carries that ID's resource name.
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
                        i = R.id.iv_protocol;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_protocol);
                        if (imageView != null) {
                            i = R.id.ll_radio_show;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_radio_show);
                            if (linearLayout != null) {
                                i = R.id.tv_toast;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_toast);
                                if (textView3 != null) {
                                    // Casting the root to FrameLayout means a root of another type
                                    // ends in ClassCastException instead of the
                                    // NullPointerException below.
                                    return new LayoutBookDownloadDialogBinding((FrameLayout) view, button, button2, textView, textView2, imageView, linearLayout, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
