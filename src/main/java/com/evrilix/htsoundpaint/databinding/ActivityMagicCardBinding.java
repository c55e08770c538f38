/*
 * Inflates or wraps the activity_magic_card layout and resolves its views into public fields,
 * including a GridRecyclerView and an SVGAImageView from the SVGA player library. inflate leads to
 * bind, which looks up each required view in order and throws a NullPointerException naming the
 * first missing ID. If all are found, bind passes every view to the private constructor. One
 * field, layoutContainer, is not looked up at all but is the root view itself.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.GridRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMagicCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final GridRecyclerView cardRecyclerview;

  public final ImageView ivBack;

  public final ImageView ivBg;

  public final ImageView ivBgGif;

  public final ImageView ivMaskTranslate;

  public final SVGAImageView ivTurnGif;

  /**
   * Same object as rootView, because bind assigns the cast root here; getRoot() and
   * layoutContainer refer to the same view.
   */
  public final RelativeLayout layoutContainer;

  public final RelativeLayout layoutMaskTranslate;

  public final RelativeLayout layoutTitle;

  public final LinearLayout rlRight;

  public final TextView tvStarCount;

  public final TextView tvTitle;

  private ActivityMagicCardBinding(RelativeLayout rootView,
      GridRecyclerView cardRecyclerview, ImageView ivBack,
      ImageView ivBg, ImageView ivBgGif, ImageView ivMaskTranslate,
      SVGAImageView ivTurnGif, RelativeLayout layoutContainer,
      RelativeLayout layoutMaskTranslate, RelativeLayout layoutTitle,
      LinearLayout rlRight, TextView tvStarCount, TextView tvTitle) {
    this.rootView = rootView;
    this.cardRecyclerview = cardRecyclerview;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBgGif = ivBgGif;
    this.ivMaskTranslate = ivMaskTranslate;
    this.ivTurnGif = ivTurnGif;
    this.layoutContainer = layoutContainer;
    this.layoutMaskTranslate = layoutMaskTranslate;
    this.layoutTitle = layoutTitle;
    this.rlRight = rlRight;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMagicCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMagicCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // while keeping the returned view as the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_magic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMagicCardBinding bind(View rootView) {
    // Tracks the ID being looked up so that the exception after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.card_recyclerview;
      GridRecyclerView cardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_gif;
      ImageView ivBgGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGif == null) {
        break missingId;
      }

      id = R.id.iv_mask_translate;
      ImageView ivMaskTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskTranslate == null) {
        break missingId;
      }

      id = R.id.iv_turn_gif;
      SVGAImageView ivTurnGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnGif == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below rootView and would
      // not match the root itself. No null check or id update is needed here, but a root that is
      // not a RelativeLayout throws ClassCastException at this point, before the remaining lookups
      // run.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layout_mask_translate;
      RelativeLayout layoutMaskTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaskTranslate == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_right;
      LinearLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for layoutContainer, so it cannot fail once that earlier
      // cast has succeeded.
      return new ActivityMagicCardBinding((RelativeLayout) rootView, cardRecyclerview, ivBack,
          ivBg, ivBgGif, ivMaskTranslate, ivTurnGif, layoutContainer, layoutMaskTranslate,
          layoutTitle, rlRight, tvStarCount, tvTitle);
    }
    // For example, if iv_bg_gif is absent, id still holds R.id.iv_bg_gif when the break happens
    // and its full resource name goes into the message; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
