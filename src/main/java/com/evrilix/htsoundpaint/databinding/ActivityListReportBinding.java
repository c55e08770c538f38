/*
 * Binds the activity_list_report layout to sixteen public final fields: ten image views, four
 * layout containers, a RecyclerView and a TextView, all under a FrameLayout root. inflate builds
 * the view tree without attaching it, adds it to the parent if asked, and then hands it to bind.
 * bind can also be called on its own for a view inflated elsewhere. It resolves each id in a fixed
 * order and stops at the first one that is absent, so the constructor receives only non-null views
 * and the fields never change after construction.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * A view binding for a {@link android.view.View View} which is inflated by the
 * <code>R.layout.activity_list_report</code> resource layout file.
 */
public final class ActivityListReportBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated view to that class, and it is reached
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicBg1;

  @NonNull
  public final ImageView ivPicBg2;

  @NonNull
  public final ImageView ivPicBg3;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final RelativeLayout layoutRcv;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityListReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPic, @NonNull ImageView ivPicBg1, @NonNull ImageView ivPicBg2,
      @NonNull ImageView ivPicBg3, @NonNull ImageView ivShare, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivTitle1,
      @NonNull RelativeLayout layoutLeft, @NonNull FrameLayout layoutPic,
      @NonNull RelativeLayout layoutRcv, @NonNull LinearLayout layoutRight,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPicBg1 = ivPicBg1;
    this.ivPicBg2 = ivPicBg2;
    this.ivPicBg3 = ivPicBg3;
    this.ivShare = ivShare;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivTitle1 = ivTitle1;
    this.layoutLeft = layoutLeft;
    this.layoutPic = layoutPic;
    this.layoutRcv = layoutRcv;
    this.layoutRight = layoutRight;
    this.recyclerview = recyclerview;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout params the root declares have no container to produce
    // them until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches below, because inflating with attach true
    // would return the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_list_report, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure decides which id is reported. For
      // example, if iv_pic_bg2 is absent, ivBack, ivPic and ivPicBg1 are found, id is set to
      // R.id.iv_pic_bg2, and the break skips every later lookup.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg1;
      ImageView ivPicBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg2;
      ImageView ivPicBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg3;
      ImageView ivPicBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg3 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_title1;
      ImageView ivTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      // The container views are required like the images, so taking one out of the layout makes
      // bind throw even if nothing reads that field.
      id = R.id.layout_left;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      FrameLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      RelativeLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityListReportBinding((FrameLayout) rootView, ivBack, ivPic, ivPicBg1,
          ivPicBg2, ivPicBg3, ivShare, ivStar1, ivStar2, ivStar3, ivTitle1, layoutLeft, layoutPic,
          layoutRcv, layoutRight, recyclerview, tvTop);
    }
    // After a break, id still holds the id that failed, so in the case above the message names
    // iv_pic_bg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
