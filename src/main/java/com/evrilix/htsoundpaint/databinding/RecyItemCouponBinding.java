/*
 * Gives typed access to the children of the recy_item_coupon layout: four guidelines, two images
 * and five text views. inflate creates the view tree and hands it to bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves ids in a fixed order and treats guide_block_right as
 * optional. Every other view is required, and bind throws naming the first required id it cannot
 * find.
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

/**
 * Every field is assigned once in the constructor, so a binding always points at the views of the
 * tree it was built from.
 */
public final class RecyItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is null when the inflated layout has no guide_block_right, so callers must check it
   * before use.
   */
  @Nullable
  public final Guideline guideBlockRight;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private RecyItemCouponBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideBlockRight, @NonNull Guideline guideCenter,
      @NonNull Guideline guideLeft1, @NonNull Guideline guideRight1, @NonNull ImageView ivBg,
      @NonNull ImageView ivBtn, @NonNull TextView tvDate, @NonNull TextView tvPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.guideBlockRight = guideBlockRight;
    this.guideCenter = guideCenter;
    this.guideLeft1 = guideLeft1;
    this.guideRight1 = guideRight1;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root is neither attached nor given a
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs. Here parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.recy_item_coupon, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break from this labelled block means a required view was absent. The block cannot be left
    // any other way, because it ends in a return.
    missingId: {
      // Optional view: it may be absent in some layout variants.
      Guideline guideBlockRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_block_right);

      // id is first set here, after the optional lookup, so a missing guide_block_right never
      // reaches the error path below.
      id = R.id.guide_center;
      Guideline guideCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right1;
      Guideline guideRight1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Example: a tree lacking only guide_block_right still reaches this constructor, with that
      // field null. A tree lacking tv_date instead breaks at its check with id equal to
      // R.id.tv_date.
      return new RecyItemCouponBinding((ConstraintLayout) rootView, guideBlockRight, guideCenter,
          guideLeft1, guideRight1, ivBg, ivBtn, tvDate, tvPrice, tvSubtitle, tvTitle, tvUnit);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
