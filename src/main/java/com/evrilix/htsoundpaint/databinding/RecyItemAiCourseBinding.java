/*
 * Holds typed references to the twelve child views of the recy_item_ai_course layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves each child by id before calling the private constructor, so no instance exists
 * with a missing view. bind also works on a root that was inflated elsewhere.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemAiCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final Layer layerCoupon;

  @NonNull
  public final LinearLayout llAlbumType;

  @NonNull
  public final HorizontalScrollView scrollType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCoupon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitCoupon;

  @NonNull
  public final View viewPriceBg;

  /**
   * Called only from bind, after every view passed in has been checked for null.
   */
  private RecyItemAiCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull Layer layerCoupon, @NonNull LinearLayout llAlbumType,
      @NonNull HorizontalScrollView scrollType, @NonNull TextView tvLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceCoupon, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvUnitCoupon,
      @NonNull View viewPriceBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layerCoupon = layerCoupon;
    this.llAlbumType = llAlbumType;
    this.scrollType = scrollType;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvPriceCoupon = tvPriceCoupon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnitCoupon = tvUnitCoupon;
    this.viewPriceBg = viewPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemAiCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemAiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself. A
    // non-null parent still supplies the root's LayoutParams, and the root, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.recy_item_ai_course, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemAiCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. Leaving
    // the block therefore always means a missing view, and reaching the return means all twelve
    // were found.
    missingId: {
      // The lookup order only affects reporting: if both iv_cover and tv_price are absent,
      // iv_cover is the one named.
      id = R.id.iv_cover;
      // The generic result is cast to ImageView at this assignment, so a view with this id but
      // another type throws ClassCastException rather than yielding null.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layer_coupon;
      Layer layerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layerCoupon == null) {
        break missingId;
      }

      id = R.id.ll_album_type;
      LinearLayout llAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumType == null) {
        break missingId;
      }

      id = R.id.scroll_type;
      HorizontalScrollView scrollType = ViewBindings.findChildViewById(rootView, id);
      if (scrollType == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_coupon;
      TextView tvPriceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCoupon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_coupon;
      TextView tvUnitCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCoupon == null) {
        break missingId;
      }

      id = R.id.view_price_bg;
      View viewPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBg == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      return new RecyItemAiCourseBinding((ConstraintLayout) rootView, ivCover, layerCoupon,
          llAlbumType, scrollType, tvLabel, tvPrice, tvPriceCoupon, tvSubTitle, tvTitle, tvUnit,
          tvUnitCoupon, viewPriceBg);
    }
    // This gives the package:type/entry form, so a missing tv_price yields a message ending in
    // :id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
