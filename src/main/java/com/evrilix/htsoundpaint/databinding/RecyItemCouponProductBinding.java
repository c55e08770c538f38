/*
 * Gives typed access to the children of the recy_item_coupon_product layout: an image, a linear
 * layout, a horizontal scroll view, seven text views and one plain View. inflate builds the view
 * tree and passes its root to bind, which also accepts a tree inflated elsewhere. All eleven
 * children are required. bind checks them in a fixed order and throws on the first one it cannot
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only by the private constructor, which only bind calls, after every
 * lookup has succeeded.
 */
public final class RecyItemCouponProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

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

  /**
   * This field is typed as a plain View, so any view class with this id passes the lookup without
   * a cast.
   */
  @NonNull
  public final View viewPriceBg;

  private RecyItemCouponProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llAlbumType,
      @NonNull HorizontalScrollView scrollType, @NonNull TextView tvLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceCoupon, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvUnitCoupon,
      @NonNull View viewPriceBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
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
  public static RecyItemCouponProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCouponProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout root while still
    // generating layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.recy_item_coupon_product, parent, false);
    // Attaching here needs a non-null parent; a null parent with attachToParent true ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCouponProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each required lookup records its id first and breaks out of this block on null. The error
    // below then names that id, and later views go unchecked.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_album_type;
      LinearLayout llAlbumType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlbumType == null) {
        break missingId;
      }

      id = R.id.scroll_type;
      // If the view with id scroll_type is not a HorizontalScrollView, this cast throws
      // ClassCastException instead of reaching the missing-view error.
      HorizontalScrollView scrollType = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollType == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_coupon;
      TextView tvPriceCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCoupon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      id = R.id.tv_unit_coupon;
      TextView tvUnitCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCoupon == null) {
        break missingId;
      }

      id = R.id.view_price_bg;
      View viewPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBg == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The root must also be a
      // ConstraintLayout for this cast to succeed.
      return new RecyItemCouponProductBinding((ConstraintLayout) rootView, ivCover, llAlbumType,
          scrollType, tvLabel, tvPrice, tvPriceCoupon, tvSubTitle, tvTitle, tvUnit, tvUnitCoupon,
          viewPriceBg);
    }
    // Example: if tv_price_coupon is absent, id still equals R.id.tv_price_coupon here, and its
    // package:type/entry name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
