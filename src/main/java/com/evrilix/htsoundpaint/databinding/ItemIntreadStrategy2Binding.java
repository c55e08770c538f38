package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_intread_strategy2.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemIntreadStrategy2Binding implements ViewBinding {

    /**
     * Root of item_intread_strategy2. layoutItem holds this same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * divider
     */
    @NonNull
    public final View divider;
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
     * layout_content
     */
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * layout_item
     */
    @NonNull
    public final RelativeLayout layoutItem;
    /**
     * tv_content
     */
    @NonNull
    public final TextView tvContent;
    /**
     * voice_bg
     */
    @NonNull
    public final View voiceBg;

    private ItemIntreadStrategy2Binding(@NonNull RelativeLayout rootView,
                                        @NonNull View divider,
                                        @NonNull ImageView ivPic,
                                        @NonNull ImageView ivVoice,
                                        @NonNull LinearLayout layoutContent,
                                        @NonNull RelativeLayout layoutItem,
                                        @NonNull TextView tvContent,
                                        @NonNull View voiceBg) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivPic = ivPic;
        this.ivVoice = ivVoice;
        this.layoutContent = layoutContent;
        this.layoutItem = layoutItem;
        this.tvContent = tvContent;
        this.voiceBg = voiceBg;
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
     * @return a new instance of {@link ItemIntreadStrategy2Binding}
     */
    @NonNull
    public static ItemIntreadStrategy2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means root layout params are not applied and the view is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemIntreadStrategy2Binding}
     */
    @NonNull
    public static ItemIntreadStrategy2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false makes the inflater return the layout root instead of parent. parent is
        // used only for layout params.
        View root = inflater.inflate(R.layout.item_intread_strategy2, parent, false);
        // When attachToParent is true, a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, and every typed view must match its cast, or
     * ClassCastException is thrown.
     */
    @NonNull
    public static ItemIntreadStrategy2Binding bind(@NonNull View rootView) {
        // Holds the id currently checked, so the exception names the first view found missing.
        int id;
        // Checks run in field order, and the first null result breaks out to the throw.
        missingId:
        {
            id = R.id.divider;
            // No cast, so a view of any type with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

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

            id = R.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // layout_item is the root itself and needs no check, so id is unchanged.
            RelativeLayout layoutItem = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.voice_bg;
            // Like divider, voice_bg is kept as a plain View, so its type is not constrained.
            View voiceBg = ViewBindings.findChildViewById(rootView, id);
            if (voiceBg == null) {
                break missingId;
            }

            return new ItemIntreadStrategy2Binding((RelativeLayout) rootView, divider, ivPic, ivVoice, layoutContent,
                    layoutItem, tvContent, voiceBg);
        }
        // Reached only after a failed check. id names the first missing view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
