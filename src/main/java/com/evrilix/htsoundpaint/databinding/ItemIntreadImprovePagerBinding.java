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
 * item_intread_improve_pager.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemIntreadImprovePagerBinding implements ViewBinding {

    /**
     * Root of item_intread_improve_pager. bind requires a LinearLayout here, and layoutContainer
     * refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * banner_image
     */
    @NonNull
    public final ImageView bannerImage;
    /**
     * iv_voice
     */
    @NonNull
    public final ImageView ivVoice;
    /**
     * layout_container
     */
    @NonNull
    public final LinearLayout layoutContainer;
    /**
     * layout_content
     */
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * tv_text
     */
    @NonNull
    public final TextView tvText;
    /**
     * tv_text_trans is checked last in bind, so its absence is reported only when every earlier
     * view is present.
     */
    @NonNull
    public final TextView tvTextTrans;

    private ItemIntreadImprovePagerBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView bannerImage,
                                           @NonNull ImageView ivVoice,
                                           @NonNull LinearLayout layoutContainer,
                                           @NonNull LinearLayout layoutContent,
                                           @NonNull TextView tvText,
                                           @NonNull TextView tvTextTrans) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.ivVoice = ivVoice;
        this.layoutContainer = layoutContainer;
        this.layoutContent = layoutContent;
        this.tvText = tvText;
        this.tvTextTrans = tvTextTrans;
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
     * @return a new instance of {@link ItemIntreadImprovePagerBinding}
     */
    @NonNull
    public static ItemIntreadImprovePagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the root are not applied, and the view is
        // never attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemIntreadImprovePagerBinding}
     */
    @NonNull
    public static ItemIntreadImprovePagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent.
        // parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_intread_improve_pager, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated view. rootView must be a LinearLayout, or the casts throw
     * ClassCastException.
     */
    @NonNull
    public static ItemIntreadImprovePagerBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so the exception after the block names the first view that
        // is missing.
        int id;
        // A null result from ViewBindings.findChildViewById breaks out of this block. Only a complete set of views reaches
        // the return.
        missingId:
        {
            id = R.id.banner_image;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            // layout_container is the root itself, so it needs no check, and id is left unchanged.
            LinearLayout layoutContainer = (LinearLayout) rootView;
            id = R.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_text_trans;
            TextView tvTextTrans = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTextTrans == null) {
                break missingId;
            }

            return new ItemIntreadImprovePagerBinding((LinearLayout) rootView, bannerImage, ivVoice, layoutContainer,
                    layoutContent, tvText, tvTextTrans);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
