/*
 * Wraps one inflated list-item layout so callers reach its RelativeLayout root and six child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the tree
 * from R.layout.recy_item_spelling and pass it to bind. bind looks up each required child in a
 * fixed order, casts it and calls the private constructor. It can also be called directly on a
 * tree inflated elsewhere, and a missing child stops the sequence with a NullPointerException
 * naming that id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemSpellingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final SVGAImageView ivSvg;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutItem;

  private RecyItemSpellingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivPic, @NonNull ImageView ivStar, @NonNull SVGAImageView ivSvg,
      @NonNull ImageView ivUnlock, @NonNull FrameLayout layoutContainer,
      @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivPic = ivPic;
    this.ivStar = ivStar;
    this.ivSvg = ivSvg;
    this.ivUnlock = ivUnlock;
    this.layoutContainer = layoutContainer;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the add is a separate step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recy_item_spelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSpellingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_svg;
      SVGAImageView ivSvg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView and never matches rootView itself, so
      // layoutItem is the root cast directly and is the same object getRoot returns.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new RecyItemSpellingBinding((RelativeLayout) rootView, ivFlag, ivPic, ivStar, ivSvg,
          ivUnlock, layoutContainer, layoutItem);
    }
    // id still holds the last id tried, so a missing iv_star gives a message ending in a name of
    // the form package:id/iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
