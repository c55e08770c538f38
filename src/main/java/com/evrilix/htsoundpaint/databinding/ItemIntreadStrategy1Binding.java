package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_intread_strategy1.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemIntreadStrategy1Binding implements ViewBinding {

    /**
     * Root of item_intread_strategy1. It is also exposed as layoutItem, so both fields are the
     * same view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv_voice
     */
    @NonNull
    public final ImageView ivVoice;
    /**
     * layout_content
     */
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * layout_item
     */
    @NonNull
    public final LinearLayout layoutItem;
    /**
     * tv_content
     */
    @NonNull
    public final TextView tvContent;
    /**
     * tv_title
     */
    @NonNull
    public final TextView tvTitle;

    private ItemIntreadStrategy1Binding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView ivVoice,
                                        @NonNull LinearLayout layoutContent,
                                        @NonNull LinearLayout layoutItem,
                                        @NonNull TextView tvContent,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivVoice = ivVoice;
        this.layoutContent = layoutContent;
        this.layoutItem = layoutItem;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the layout and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @return a new instance of {@link ItemIntreadStrategy1Binding}
     */
    @NonNull
    public static ItemIntreadStrategy1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemIntreadStrategy1Binding}
     */
    @NonNull
    public static ItemIntreadStrategy1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent. Attaching
        // is a separate, optional step.
        View root = inflater.inflate(R.layout.item_intread_strategy1, parent, false);
        // attachToParent true with a null parent throws a NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. The casts of the root and of each found view throw
     * ClassCastException on a type mismatch.
     */
    @NonNull
    public static ItemIntreadStrategy1Binding bind(@NonNull View rootView) {
        // Set before each check, so the exception names the first missing view in check order.
        int id;
        missingId:
        {
            id = R.id.iv_voice;
            ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // layout_item is the root itself. This step cannot fail, so id is not updated.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemIntreadStrategy1Binding((LinearLayout) rootView, ivVoice, layoutContent, layoutItem,
                    tvContent, tvTitle);
        }
        // Only a break reaches this line. A fully bound layout always returns above.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
