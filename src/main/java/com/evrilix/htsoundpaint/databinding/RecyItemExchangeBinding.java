/*
 * Holds the root and sixteen child views of the recy_item_exchange layout, each as a final,
 * non-null field. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each child by ID in a fixed order and builds the instance through the
 * private constructor only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing ID. getRoot returns the root ConstraintLayout, which is what a caller
 * adds to a list or container.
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

public final class RecyItemExchangeBinding implements ViewBinding {
  /**
   * Root of the bound tree and the only field not found by ID lookup; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guidePicText;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivStartStudy1;

  @NonNull
  public final ImageView ivStartStudy2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling this.
   */
  private RecyItemExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBottom, @NonNull Guideline guideLeft, @NonNull Guideline guidePicText,
      @NonNull Guideline guideRight, @NonNull ImageView ivBg, @NonNull ImageView ivCover,
      @NonNull ImageView ivGift, @NonNull ImageView ivStartStudy1, @NonNull ImageView ivStartStudy2,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit, @NonNull View viewSpace1,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guidePicText = guidePicText;
    this.guideRight = guideRight;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivStartStudy1 = ivStartStudy1;
    this.ivStartStudy2 = ivStartStudy2;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static RecyItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view returned here is the item root. With true, inflate
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.recy_item_exchange, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemExchangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block turns every failed check into a jump past the return, so the code after
    // the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, and the first failure decides which ID is reported. For
      // example, a layout missing both guide_bottom and tv_price reports only guide_bottom,
      // because that check comes first.
      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_pic_text;
      Guideline guidePicText = ViewBindings.findChildViewById(rootView, id);
      if (guidePicText == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_start_study1;
      ImageView ivStartStudy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStudy1 == null) {
        break missingId;
      }

      id = R.id.iv_start_study2;
      ImageView ivStartStudy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStudy2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A root of another type passes all
      // sixteen lookups and then fails here with ClassCastException instead of the missing-view
      // message.
      return new RecyItemExchangeBinding((ConstraintLayout) rootView, guideBottom, guideLeft,
          guidePicText, guideRight, ivBg, ivCover, ivGift, ivStartStudy1, ivStartStudy2, tvDate,
          tvDesc, tvName, tvPrice, tvUnit, viewSpace1, viewSpace2);
    }
    // id still holds the failing ID, since each check assigns it just before the lookup. The
    // Resources of the root's context turn that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
