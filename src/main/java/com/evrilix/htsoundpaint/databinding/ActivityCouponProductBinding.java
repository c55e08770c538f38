/*
 * Turns the activity_coupon_product layout into typed references to its views. inflate builds the
 * view tree and passes its root to bind. bind looks up eleven required child views by ID. If one
 * is missing it throws; otherwise it wraps them with the root in an instance whose fields never
 * change. Callers then use getRoot and the public final fields, and the class keeps no other
 * state.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCouponProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so the layout's
   * root element must be a LinearLayout or a subclass of one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, which shows or hides all the views it references together.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   * Arguments are matched by position, so a new view must take the same slot here and in the
   * constructor call in bind.
   */
  private ActivityCouponProductBinding(@NonNull LinearLayout rootView, @NonNull Group groupCoupon,
      @NonNull Guideline guideCenter, @NonNull Guideline guideLeft1,
      @NonNull Guideline guideRight1, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutContainer, @NonNull RecyclerView rcvProduct,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.groupCoupon = groupCoupon;
    this.guideCenter = guideCenter;
    this.guideLeft1 = guideLeft1;
    this.guideRight1 = guideRight1;
    this.ivBg = ivBg;
    this.layoutContainer = layoutContainer;
    this.rcvProduct = rcvProduct;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the root gets no layout params
    // from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false makes the call
    // return the inflated root rather than parent; attaching, if asked for, is done by hand next.
    View root = inflater.inflate(R.layout.activity_coupon_product, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so if both tv_date and tv_unit are missing,
      // tv_date is the one reported. Each result is cast to the local's declared type, so a view
      // of another class at that ID throws ClassCastException instead of this method's
      // NullPointerException.
      id = R.id.group_coupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right1;
      Guideline guideRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.rcv_product;
      RecyclerView rcvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvProduct == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only when all eleven lookups succeed.
      return new ActivityCouponProductBinding((LinearLayout) rootView, groupCoupon, guideCenter,
          guideLeft1, guideRight1, ivBg, layoutContainer, rcvProduct, tvDate, tvPrice, tvTitle,
          tvUnit);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into the
    // package:type/entry form, e.g. com.evrilix.htsoundpaint:id/tv_unit when tv_unit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
