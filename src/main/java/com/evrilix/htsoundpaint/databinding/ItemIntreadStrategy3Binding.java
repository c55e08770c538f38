package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_intread_strategy3.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemIntreadStrategy3Binding implements ViewBinding {

    /**
     * Root of item_intread_strategy3. layoutItem is the same RelativeLayout object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * iv_pic
     */
    @NonNull
    public final ImageView ivPic;
    /**
     * iv_voice
     */
    @NonNull
    public final ImageView ivVoice;
    /**
     * layout_item
     */
    @NonNull
    public final RelativeLayout layoutItem;

    private ItemIntreadStrategy3Binding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView ivPic,
                                        @NonNull ImageView ivVoice,
                                        @NonNull RelativeLayout layoutItem) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivVoice = ivVoice;
        this.layoutItem = layoutItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the layout and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @return a new instance of {@link ItemIntreadStrategy3Binding}
     */
    @NonNull
    public static ItemIntreadStrategy3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout params are ignored and the view is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemIntreadStrategy3Binding}
     */
    @NonNull
    public static ItemIntreadStrategy3Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // false makes the inflater return this layout's root rather than parent. Attaching happens
        // only below.
        View root = inflater.inflate(R.layout.item_intread_strategy3, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only iv_pic and iv_voice are checked. rootView must be a RelativeLayout, or the casts throw
     * ClassCastException.
     */
    @NonNull
    public static ItemIntreadStrategy3Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            // The root stands in for layout_item, so this step cannot fail and id is untouched.
            RelativeLayout layoutItem = (RelativeLayout) rootView;

            return new ItemIntreadStrategy3Binding((RelativeLayout) rootView, ivPic, ivVoice, layoutItem);
        }
        // Only a break reaches here, with id set to the first missing view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
