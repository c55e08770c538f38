/*
 * Gives typed access to the views of the recy_item_shelf layout: two text views, two guidelines,
 * two image views, and the root ConstraintLayout, which is also exposed as llItem. bind checks the
 * six children in field order and stops at the first absent one, throwing a NullPointerException
 * with its resource name. The inflate overloads only build the tree and then delegate to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvName;

  private RecyItemShelfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull Guideline guideLeft1, @NonNull Guideline guideLeft2, @NonNull ImageView ivBg,
      @NonNull ImageView ivItemCover, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.author = author;
    this.guideLeft1 = guideLeft1;
    this.guideLeft2 = guideLeft2;
    this.ivBg = ivBg;
    this.ivItemCover = ivItemCover;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, whatever attachToParent says, so the parent is
    // used only for layout params until addView runs.
    View root = inflater.inflate(R.layout.recy_item_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemShelfBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_left2;
      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched for, because the child search does not
      // match the root. A root of another type throws ClassCastException here.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyItemShelfBinding((ConstraintLayout) rootView, author, guideLeft1, guideLeft2,
          ivBg, ivItemCover, llItem, tvName);
    }
    // Worked case: with iv_bg absent but author and both guidelines present, the fourth check
    // breaks out and the message names iv_bg; later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
