/*
 * Binds the dialog_audio_guide layout, which has two Guidelines, eight ImageViews, five
 * ConstraintLayout Layer helpers, three TextViews and six plain Views, and every one of them is
 * required. Unlike the other bindings here, it keeps the root as a plain View and never casts it,
 * so the layout's root element may be any View type. Both inflate overloads pass the inflated tree
 * to bind. bind looks up the 24 children one by one in field order and throws a
 * NullPointerException naming the first id it cannot find, so only a fully resolved tree yields an
 * instance.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAudioGuideBinding implements ViewBinding {
    /**
     * Typed as View because bind passes the root through uncast, which is also why getRoot returns
     * View rather than a layout class.
     */
    @NonNull
    private final View rootView;

    /**
     * Guidelines are ConstraintLayout positioning helpers, but bind still finds them by id and
     * requires them like visible views.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final ImageView ivGuide1;

    @NonNull
    public final ImageView ivGuide2;

    @NonNull
    public final ImageView ivGuide3;

    @NonNull
    public final ImageView ivHand1;

    @NonNull
    public final ImageView ivHand2;

    @NonNull
    public final ImageView ivRecomm;

    @NonNull
    public final ImageView ivUp;

    /**
     * Layer helpers are Views in their own right, so bind looks up each of the five and requires
     * it just like the ImageViews.
     */
    @NonNull
    public final Layer layerGuide1;

    @NonNull
    public final Layer layerGuide2;

    @NonNull
    public final Layer layerGuide3;

    @NonNull
    public final Layer layerGuide4;

    @NonNull
    public final Layer layerGuide5;

    @NonNull
    public final TextView tvAudio;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvRecommend;

    /**
     * view1, view2, the three step views and viewTop are plain Views; bind checks no type narrower
     * than View for them.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewStep1;

    @NonNull
    public final View viewStep2;

    @NonNull
    public final View viewStep3;

    @NonNull
    public final View viewTop;

    /**
     * Private, with 25 parameters in the same order as the fields; bind is the only caller and
     * passes every argument non-null.
     */
    private DialogAudioGuideBinding(@NonNull View rootView, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull ImageView ivDown, @NonNull ImageView ivGuide1,
            @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3, @NonNull ImageView ivHand1,
            @NonNull ImageView ivHand2, @NonNull ImageView ivRecomm, @NonNull ImageView ivUp,
            @NonNull Layer layerGuide1, @NonNull Layer layerGuide2, @NonNull Layer layerGuide3,
            @NonNull Layer layerGuide4, @NonNull Layer layerGuide5, @NonNull TextView tvAudio,
            @NonNull TextView tvCollect, @NonNull TextView tvRecommend, @NonNull View view1,
            @NonNull View view2, @NonNull View viewStep1, @NonNull View viewStep2,
            @NonNull View viewStep3, @NonNull View viewTop) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivDown = ivDown;
        this.ivGuide1 = ivGuide1;
        this.ivGuide2 = ivGuide2;
        this.ivGuide3 = ivGuide3;
        this.ivHand1 = ivHand1;
        this.ivHand2 = ivHand2;
        this.ivRecomm = ivRecomm;
        this.ivUp = ivUp;
        this.layerGuide1 = layerGuide1;
        this.layerGuide2 = layerGuide2;
        this.layerGuide3 = layerGuide3;
        this.layerGuide4 = layerGuide4;
        this.layerGuide5 = layerGuide5;
        this.tvAudio = tvAudio;
        this.tvCollect = tvCollect;
        this.tvRecommend = tvRecommend;
        this.view1 = view1;
        this.view2 = view2;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same View that bind received, so callers that want a ViewGroup must cast it
        // themselves.
        return rootView;
    }

    @NonNull
    public static DialogAudioGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which leaves the root detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the call returns the inflated root rather than
        // the parent; attaching, when requested, is done by addView on the next lines and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_audio_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioGuideBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Each step sets id before its lookup, so a break leaves id pointing at the view that
        // failed; the checks go through the guidelines, ImageViews, Layers, TextViews and then the
        // plain Views, so if both iv_up and tv_audio are missing, iv_up is reported.
        missingId: {
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // If the view under iv_down is not an ImageView, the generic lookup's assignment
            // throws ClassCastException instead of this block's exception.
            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_guide1;
            ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide1 == null) {
                break missingId;
            }

            id = R.id.iv_guide2;
            ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide2 == null) {
                break missingId;
            }

            id = R.id.iv_guide3;
            ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide3 == null) {
                break missingId;
            }

            id = R.id.iv_hand1;
            ImageView ivHand1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHand1 == null) {
                break missingId;
            }

            id = R.id.iv_hand2;
            ImageView ivHand2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHand2 == null) {
                break missingId;
            }

            id = R.id.iv_recomm;
            ImageView ivRecomm = ViewBindings.findChildViewById(rootView, id);
            if (ivRecomm == null) {
                break missingId;
            }

            id = R.id.iv_up;
            ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
            if (ivUp == null) {
                break missingId;
            }

            // The five Layer lookups follow the ImageViews, so a missing layer_guide3 is reported
            // only if everything before it was found.
            id = R.id.layer_guide1;
            Layer layerGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (layerGuide1 == null) {
                break missingId;
            }

            id = R.id.layer_guide2;
            Layer layerGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (layerGuide2 == null) {
                break missingId;
            }

            id = R.id.layer_guide3;
            Layer layerGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (layerGuide3 == null) {
                break missingId;
            }

            id = R.id.layer_guide4;
            Layer layerGuide4 = ViewBindings.findChildViewById(rootView, id);
            if (layerGuide4 == null) {
                break missingId;
            }

            id = R.id.layer_guide5;
            Layer layerGuide5 = ViewBindings.findChildViewById(rootView, id);
            if (layerGuide5 == null) {
                break missingId;
            }

            // The three TextViews are checked after the Layers and before the plain Views.
            id = R.id.tv_audio;
            TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            // The last six lookups accept any View type; view_top is the final check, so its
            // absence is reported only when all 23 earlier views exist.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_step1;
            View viewStep1 = ViewBindings.findChildViewById(rootView, id);
            if (viewStep1 == null) {
                break missingId;
            }

            id = R.id.view_step2;
            View viewStep2 = ViewBindings.findChildViewById(rootView, id);
            if (viewStep2 == null) {
                break missingId;
            }

            id = R.id.view_step3;
            View viewStep3 = ViewBindings.findChildViewById(rootView, id);
            if (viewStep3 == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded; rootView is passed uncast, so no
            // ClassCastException can arise at this point.
            return new DialogAudioGuideBinding(rootView, guideline1, guideline2, ivDown, ivGuide1,
                    ivGuide2, ivGuide3, ivHand1, ivHand2, ivRecomm, ivUp, layerGuide1, layerGuide2,
                    layerGuide3, layerGuide4, layerGuide5, tvAudio, tvCollect, tvRecommend, view1,
                    view2, viewStep1, viewStep2, viewStep3, viewTop);
        }
        // Resolves the id left by the break into its package:id/name form, for example one ending
        // in id/layer_guide2 when that Layer is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
