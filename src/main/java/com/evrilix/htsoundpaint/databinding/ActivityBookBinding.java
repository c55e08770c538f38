/*
 * Gives typed access to twenty child views of the activity_book layout plus its root
 * RelativeLayout. The inflate overloads inflate the layout and delegate to bind. bind searches the
 * given view for every child ID in a set order and, only when all are found, builds the binding
 * through the private constructor; otherwise it throws an exception naming the first missing ID.
 * The root is the view passed to bind itself, cast to RelativeLayout, and every field is final and
 * assigned once.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBookBinding implements ViewBinding {
    /**
     * This is the view handed to bind and returned by getRoot; unlike the other fields, it is not
     * looked up by ID.
     */
    private final RelativeLayout rootView;
    public final Button btnStart;
    public final ImageView ivBack;
    public final ImageView ivBook;
    public final ImageView ivShare;
    public final ImageView ivTemp;
    public final ImageView ivTemp2;
    public final LinearLayout llBookType;
    public final LinearLayout llTemp1;
    public final LinearLayout llTemp2;
    public final LinearLayout llTemp3;
    public final RelativeLayout rlTempContent1;
    public final RelativeLayout rlTempTitle1;
    public final RelativeLayout rlTempTitle2;
    public final RelativeLayout rlToolbar;
    public final TextView tvAuthor;
    public final TextView tvBookIntro;
    public final TextView tvBookName;
    public final TextView tvBookSubscribe;
    public final TextView tvEditor;
    public final TextView tvPress;

    /**
     * Parameters are positional: the first RelativeLayout is the root, and the next four map in
     * turn to rlTempContent1, rlTempTitle1, rlTempTitle2 and rlToolbar, so bind must pass views in
     * exactly this order.
     */
    private ActivityBookBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.btnStart = button;
        this.ivBack = imageView;
        this.ivBook = imageView2;
        this.ivShare = imageView3;
        this.ivTemp = imageView4;
        this.ivTemp2 = imageView5;
        this.llBookType = linearLayout;
        this.llTemp1 = linearLayout2;
        this.llTemp2 = linearLayout3;
        this.llTemp3 = linearLayout4;
        // bind's local relativeLayout (rl_temp_content1) arrives here as relativeLayout2, one
        // place later than its local name, because the root takes the first RelativeLayout slot.
        this.rlTempContent1 = relativeLayout2;
        this.rlTempTitle1 = relativeLayout3;
        this.rlTempTitle2 = relativeLayout4;
        this.rlToolbar = relativeLayout5;
        this.tvAuthor = textView;
        this.tvBookIntro = textView2;
        this.tvBookName = textView3;
        this.tvBookSubscribe = textView4;
        this.tvEditor = textView5;
        this.tvPress = textView6;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root receives no layout parameters from a container and is not
     * attached to any hierarchy.
     */
    public static ActivityBookBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater keeps attachment under this method's control. With z true the
     * root is added by addView before binding, so a null viewGroup combined with z true fails with
     * NullPointerException.
     */
    public static ActivityBookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_book, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The argument must be the root of the activity_book layout: children are searched beneath it,
     * and it is itself cast to RelativeLayout for the root field.
     */
    public static ActivityBookBinding bind(View view) {
        // Before each lookup i is set to the ID about to be searched, so after any failed check it
        // holds exactly the ID that was missing.
        int i = R.id.btn_start;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_start);
        if (button != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (imageView != null) {
                i = R.id.iv_book;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_book);
                if (imageView2 != null) {
                    i = R.id.iv_share;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                    if (imageView3 != null) {
                        i = R.id.iv_temp;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_temp);
                        if (imageView4 != null) {
                            i = R.id.iv_temp2;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_temp2);
                            if (imageView5 != null) {
                                i = R.id.ll_book_type;
                                // Because the checks are nested, each later lookup runs only if
                                // every earlier one succeeded. At most one missing view is
                                // reported per call, even when several are absent.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_book_type);
                                if (linearLayout != null) {
                                    i = R.id.ll_temp1;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_temp1);
                                    if (linearLayout2 != null) {
                                        i = R.id.ll_temp2;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_temp2);
                                        if (linearLayout3 != null) {
                                            i = R.id.ll_temp3;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_temp3);
                                            if (linearLayout4 != null) {
                                                i = R.id.rl_temp_content1;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_temp_content1);
                                                if (relativeLayout != null) {
                                                    i = R.id.rl_temp_title1;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_temp_title1);
                                                    if (relativeLayout2 != null) {
                                                        i = R.id.rl_temp_title2;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_temp_title2);
                                                        if (relativeLayout3 != null) {
                                                            i = R.id.rl_toolbar;
                                                            // rl_toolbar is required like every other child
                                                            // here; no lookup in this method is optional.
                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_toolbar);
                                                            if (relativeLayout4 != null) {
                                                                i = R.id.tv_author;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_author);
                                                                if (textView != null) {
                                                                    i = R.id.tv_book_intro;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_book_intro);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tv_book_name;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_book_name);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tv_book_subscribe;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_book_subscribe);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tv_editor;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_editor);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tv_press;
                                                                                    // tv_press is the last lookup, and its success is
                                                                                    // the only path that returns a binding.
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_press);
                                                                                    if (textView6 != null) {
                                                                                        // Reached only after all twenty lookups return
                                                                                        // non-null. The cast of view to RelativeLayout
                                                                                        // happens only now, so a root of another type throws
                                                                                        // ClassCastException instead of the missing-view
                                                                                        // message.
                                                                                        return new ActivityBookBinding((RelativeLayout) view, button, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, textView, textView2, textView3, textView4, textView5, textView6);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if
        // tv_editor is missing, i equals R.id.tv_editor and that name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
