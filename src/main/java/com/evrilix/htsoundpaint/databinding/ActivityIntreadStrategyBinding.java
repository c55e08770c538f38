/*
 * Binds the eight child views of the activity_intread_strategy layout under a RelativeLayout root.
 * inflate builds a fresh hierarchy and passes its root to bind. bind looks up ic_back first and
 * viewpager last, and stops with a NullPointerException naming the first absent id. Otherwise it
 * hands every view to the private constructor, so the final fields stay non-null for the life of
 * the binding, and getRoot returns the root for attaching or setContentView.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIntreadStrategyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icDolphin;

  @NonNull
  public final ImageView icTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  /**
   * R.id.layout_container also appears in the main layout, where it is a RelativeLayout; here it
   * must be a LinearLayout. Each binding searches only its own root, so the shared id does not mix
   * the two up.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * BannerViewPager comes from the com.zhpan.bannerview library. The view under R.id.viewpager
   * must be of that class, or bind throws ClassCastException.
   */
  @NonNull
  public final BannerViewPager viewpager;

  private ActivityIntreadStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icBack, @NonNull ImageView icDolphin, @NonNull ImageView icTitle,
      @NonNull ImageView ivBg, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull LinearLayout layoutContainer, @NonNull BannerViewPager viewpager) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icDolphin = icDolphin;
    this.icTitle = icTitle;
    this.ivBg = ivBg;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.layoutContainer = layoutContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntreadStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand below keeps root pointing at
    // the layout's own top view. Inflating with attachToRoot true would instead return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_intread_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntreadStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_dolphin;
      ImageView icDolphin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDolphin == null) {
        break missingId;
      }

      id = R.id.ic_title;
      ImageView icTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewpager = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight lookups succeed. A root of another class
      // therefore fails here with ClassCastException, not with a missing-id message.
      return new ActivityIntreadStrategyBinding((RelativeLayout) rootView, icBack, icDolphin,
          icTitle, ivBg, ivNext, ivPre, layoutContainer, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
