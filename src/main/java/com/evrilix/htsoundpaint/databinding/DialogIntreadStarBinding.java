/*
 * Binds the dialog_intread_star layout: a FrameLayout root with six required children, among them
 * an SVGAImageView from the SVGA player library next to plain image and text views. inflate
 * inflates the layout and hands its root to bind. bind finds each child in field order and either
 * returns a fully populated binding or throws, naming the first absent id.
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

public final class DialogIntreadStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScore;

  /**
   * bind only checks that a view of this type exists at iv_score_gif; loading or playing an
   * animation happens nowhere in this binding.
   */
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

  /**
   * Private; only bind calls it, after all six lookups returned non-null.
   */
  private DialogIntreadStarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScore,
      @NonNull SVGAImageView ivScoreGif, @NonNull RelativeLayout layoutContainer,
      @NonNull FrameLayout layoutScore, @NonNull TextView tvScore, @NonNull TextView tvScore1) {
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
  public static DialogIntreadStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntreadStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment happens on the next lines, so passing attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_intread_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntreadStarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    // Lookups run iv_score, iv_score_gif, layout_container, layout_score, tv_score and then
    // tv_score1. If both tv_score and tv_score1 were absent, only tv_score would appear in the
    // message.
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

      // The cast requires the inflated root to be a FrameLayout, matching the type getRoot
      // declares.
      return new DialogIntreadStarBinding((FrameLayout) rootView, ivScore, ivScoreGif,
          layoutContainer, layoutScore, tvScore, tvScore1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
