/*
 * Holds typed references to the views of the activity_audio_zm layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the result to
 * bind, which fetches each child by ID in a fixed order and passes them to the private
 * constructor. bind can also be called directly on a view inflated elsewhere. The root
 * ConstraintLayout is returned by getRoot and is also stored as layoutContainer. All fields are
 * final and set once, in the constructor.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAudioZmBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind passes the same object for this field and for
     * layoutContainer.
     */
    private final ConstraintLayout rootView;
    public final Guideline guideLeft;
    public final Guideline guideRight;
    /**
     * Unlike the other fields, this one may be null, because bind looks up guide_top without a
     * null check.
     */
    public final Guideline guideTop;
    public final ImageView ivArrow;
    public final ImageView ivCollect;
    public final ImageView ivCover;
    public final Layer layoutAlbum;
    public final ConstraintLayout layoutContainer;
    public final SrtView srtView;
    public final View statusBar;
    public final TextView tvIntro;
    public final TextView tvTitle;

    /**
     * Arguments are assigned by position, so their order must match the order in which bind passes
     * the found views.
     */
    private ActivityAudioZmBinding(ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView, ImageView imageView2, ImageView imageView3, Layer layer, ConstraintLayout constraintLayout2, SrtView srtView2, View view, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.guideLeft = guideline;
        this.guideRight = guideline2;
        this.guideTop = guideline3;
        this.ivArrow = imageView;
        this.ivCollect = imageView2;
        this.ivCover = imageView3;
        this.layoutAlbum = layer;
        this.layoutContainer = constraintLayout2;
        this.srtView = srtView2;
        this.statusBar = view;
        this.tvIntro = textView;
        this.tvTitle = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static ActivityAudioZmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated with attachToRoot false, so viewGroup only supplies layout
     * parameters. When z is true the view is then added with addView, which throws
     * NullPointerException if viewGroup is null.
     */
    public static ActivityAudioZmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_audio_zm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAudioZmBinding bind(View view) {
        // i is set to each ID just before its required lookup, so the exception below names the
        // first missing view. guide_top leaves i unchanged because its lookup never fails.
        int i = R.id.guide_left;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_left);
        if (guideline != null) {
            i = R.id.guide_right;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_right);
            if (guideline2 != null) {
                Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_top);
                i = R.id.iv_arrow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
                if (imageView != null) {
                    i = R.id.iv_collect;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_collect);
                    if (imageView2 != null) {
                        i = R.id.iv_cover;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                        if (imageView3 != null) {
                            i = R.id.layout_album;
                            Layer layer = (Layer) ViewBindings.findChildViewById(view, R.id.layout_album);
                            if (layer != null) {
                                // The cast happens only after layout_album is found. A root that
                                // is not a ConstraintLayout throws ClassCastException here rather
                                // than the missing-view error.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = R.id.srtView;
                                SrtView srtView2 = (SrtView) ViewBindings.findChildViewById(view, R.id.srtView);
                                if (srtView2 != null) {
                                    i = R.id.status_bar;
                                    View statusBarView = ViewBindings.findChildViewById(view, R.id.status_bar);
                                    if (statusBarView != null) {
                                        i = R.id.tv_intro;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_intro);
                                        if (textView != null) {
                                            i = R.id.tv_title;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (textView2 != null) {
                                                return new ActivityAudioZmBinding(constraintLayout, guideline, guideline2, guideline3, imageView, imageView2, imageView3, layer, constraintLayout, srtView2, statusBarView, textView, textView2);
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
        // Reached from any failed null check. For example, if iv_collect is absent, i still holds
        // R.id.iv_collect and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
