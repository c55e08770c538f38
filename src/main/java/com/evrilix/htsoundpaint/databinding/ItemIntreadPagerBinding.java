package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_intread_pager.xml 的 ViewBinding 类
 */
@SuppressWarnings("unused")
public final class ItemIntreadPagerBinding implements ViewBinding {

    /**
     * Root of item_intread_pager. bind casts rootView to RelativeLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * banner_image
     */
    @NonNull
    public final ImageView bannerImage;
    /**
     * banner_image2
     */
    @NonNull
    public final ImageView bannerImage2;
    /**
     * layout_border
     */
    @NonNull
    public final FrameLayout layoutBorder;
    /**
     * layout_border2
     */
    @NonNull
    public final FrameLayout layoutBorder2;
    /**
     * tv_page
     */
    @NonNull
    public final TextView tvPage;

    private ItemIntreadPagerBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView bannerImage,
                                    @NonNull ImageView bannerImage2,
                                    @NonNull FrameLayout layoutBorder,
                                    @NonNull FrameLayout layoutBorder2,
                                    @NonNull TextView tvPage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerImage2 = bannerImage2;
        this.layoutBorder = layoutBorder;
        this.layoutBorder2 = layoutBorder2;
        this.tvPage = tvPage;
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
     * @return a new instance of {@link ItemIntreadPagerBinding}
     */
    @NonNull
    public static ItemIntreadPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the root are dropped, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, adds it to the optional parent, and binds its child views.
     *
     * @param inflater The inflater to use to inflate the layout. This is usually
     *                 the inflater obtained from an activity, fragment, dialog, or custom view.
     * @param parent   Optional view to be the parent of the new instance's root view.
     * @return a new instance of {@link ItemIntreadPagerBinding}
     */
    @NonNull
    public static ItemIntreadPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // false keeps the return value as the inflated root instead of parent. Any attaching
        // happens only in the step below.
        View root = inflater.inflate(R.layout.item_intread_pager, parent, false);
        // parent may be null only while attachToParent is false. Otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view in item_intread_pager is required. The first null stops binding and the ones
     * after it are not checked.
     */
    @NonNull
    public static ItemIntreadPagerBinding bind(@NonNull View rootView) {
        // Tracks the id under check, so the message names the exact view that was not found.
        int id;
        // Leaving this block by break skips the constructor and falls through to the throw.
        missingId:
        {
            id = R.id.banner_image;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_image2;
            ImageView bannerImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage2 == null) {
                break missingId;
            }

            id = R.id.layout_border;
            FrameLayout layoutBorder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBorder == null) {
                break missingId;
            }

            id = R.id.layout_border2;
            FrameLayout layoutBorder2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBorder2 == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            return new ItemIntreadPagerBinding((RelativeLayout) rootView, bannerImage, bannerImage2, layoutBorder,
                    layoutBorder2, tvPage);
        }
        // Reached only when a check failed. id still holds the failing view's id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
