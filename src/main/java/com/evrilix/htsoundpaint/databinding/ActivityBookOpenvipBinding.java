/*
 * Holds typed references to the views of the activity_book_openvip layout. inflate builds the
 * layout and passes its root to bind. bind looks up eleven required ids in order and throws an
 * error naming the first one absent; otherwise it hands all of them to the private constructor.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityBookOpenvipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banners;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn and only give other views a line to
   * constrain against, yet bind still requires both to exist.
   */
  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideTop2;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPic4;

  /**
   * Found by id among the root's descendants rather than taken from the root, so it is a nested
   * ConstraintLayout distinct from getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  private ActivityBookOpenvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banners, @NonNull Guideline guideTop, @NonNull Guideline guideTop2,
      @NonNull ImageView icBack, @NonNull ImageView ivBg, @NonNull ImageView ivOpenVip,
      @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull ImageView ivPic4, @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.banners = banners;
    this.guideTop = guideTop;
    this.guideTop2 = guideTop2;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivOpenVip = ivOpenVip;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookOpenvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is added before bind runs, so it stays
   * attached if bind throws.
   */
  @NonNull
  public static ActivityBookOpenvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_openvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookOpenvipBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.banners;
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guide_top2;
      Guideline guideTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTop2 == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      ImageView ivPic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic4 == null) {
        break missingId;
      }

      // Example: if only this last id is missing, the ten views before it are found and then
      // discarded, and the message names layout_container.
      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The only cast of rootView in this method: a root that is a ViewGroup but not a
      // ConstraintLayout passes every lookup and then throws ClassCastException here.
      return new ActivityBookOpenvipBinding((ConstraintLayout) rootView, banners, guideTop,
          guideTop2, icBack, ivBg, ivOpenVip, ivPic1, ivPic2, ivPic3, ivPic4, layoutContainer);
    }
    // getResourceName turns the failing id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
