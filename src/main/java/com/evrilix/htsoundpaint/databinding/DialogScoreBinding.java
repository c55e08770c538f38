/*
 * Binds the dialog_score layout: a FrameLayout root holding an image view, an SVGAImageView from
 * the SVGA player library, a RelativeLayout, a nested FrameLayout and two text views. The inflate
 * overloads build the tree and pass it to bind. bind resolves the six children in order and either
 * returns an instance with all of them or throws, naming the first missing id. The binding only
 * holds references to views in the tree and does not start or configure any animation itself.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * getRoot and every field are fixed at construction, so they return the same view objects for the
 * binding's whole life.
 */
public final class DialogScoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final SVGAImageView ivScoreGif;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final FrameLayout layoutScore;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScore1;

    private DialogScoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScore,
            @NonNull SVGAImageView ivScoreGif, @NonNull RelativeLayout layoutContainer,
            @NonNull FrameLayout layoutScore, @NonNull TextView tvScore,
            @NonNull TextView tvScore1) {
        this.rootView = rootView;
        this.ivScore = ivScore;
        this.ivScoreGif = ivScoreGif;
        this.layoutContainer = layoutContainer;
        this.layoutScore = layoutScore;
        this.tvScore = tvScore;
        this.tvScore1 = tvScore1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attachment, returning a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true, the addView below does it,
        // and that throws NullPointerException if parent is null.
        @NonNull View root = inflater.inflate(R.layout.dialog_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScoreBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each null result breaks out of this block past the return, and id holds the id of that
        // failed lookup for the message. A view found under iv_score_gif but of a class other than
        // SVGAImageView throws ClassCastException at the assignment rather than this missing-view
        // error.
        missingId: {
            id = R.id.iv_score;
            ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.iv_score_gif;
            SVGAImageView ivScoreGif = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreGif == null) {
                break missingId;
            }

            id = R.id.layout_container;
            RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layout_score;
            FrameLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutScore == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score1;
            TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
            if (tvScore1 == null) {
                break missingId;
            }

            // All six children were found; the root is cast to FrameLayout, which throws
            // ClassCastException for any other root type.
            return new DialogScoreBinding((FrameLayout) rootView, ivScore, ivScoreGif,
                    layoutContainer, layoutScore, tvScore, tvScore1);
        }
        // Turns the numeric id into its resource name, so the exception names the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
