/*
 * Binds the activity_brain_recomplete layout, exposing its root and seventeen child views as
 * required, non-null fields. inflate inflates the resource, optionally adds the root to a parent,
 * and hands it to bind. bind looks the children up one by one and builds the binding only when all
 * seventeen are found; otherwise it throws naming the first absent id. The fields cover star,
 * logo, book and share images, text views, and nested ShadowFrameLayout, LinearLayout and
 * RelativeLayout containers, which callers reach directly.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class ActivityBrainRecompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout before storing it here, so a
   * layout with a different root type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout framelayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  /**
   * ivStar1 to ivStar3 are three separate required views, each found by its own id. Having any two
   * of the three still fails bind.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * layoutContent and layoutContent1 are distinct views of different types, a ShadowFrameLayout
   * and a plain LinearLayout, found under separate ids.
   */
  @NonNull
  public final ShadowFrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContent1;

  @NonNull
  public final RelativeLayout llCompletedNotQuiz;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ShadowFrameLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBackNotQuiz;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so the only way to get an instance is through bind, which passes every reference
   * already checked non-null. Argument order must match the order used in bind's return statement,
   * because many parameters share a type and a swap would still compile.
   */
  private ActivityBrainRecompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout framelayout, @NonNull ImageView ivBack, @NonNull ImageView ivBook,
      @NonNull ImageView ivLogo, @NonNull ImageView ivShare, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ShadowFrameLayout layoutContent,
      @NonNull LinearLayout layoutContent1, @NonNull RelativeLayout llCompletedNotQuiz,
      @NonNull RelativeLayout llContainer, @NonNull ShadowFrameLayout rlContainer,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvBackNotQuiz, @NonNull TextView tvDesc,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.layoutContent = layoutContent;
    this.layoutContent1 = layoutContent1;
    this.llCompletedNotQuiz = llCompletedNotQuiz;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.tvBackNotQuiz = tvBackNotQuiz;
    this.tvDesc = tvDesc;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrainRecompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrainRecompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent only supplies layout
    // params here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_brain_recomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrainRecompleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup. When a lookup returns null, the break leaves id at
    // that view's id, which the message after the block reports. Lookup order decides which view
    // is named when several are absent.
    missingId: {
      id = R.id.framelayout;
      ShadowFrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This id is written R.id.ivShare, in camel case unlike its neighbours, so a missing share
      // icon is reported under the name ivShare.
      id = R.id.ivShare;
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

      id = R.id.layout_content;
      ShadowFrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content1;
      LinearLayout layoutContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent1 == null) {
        break missingId;
      }

      id = R.id.ll_completed_not_quiz;
      RelativeLayout llCompletedNotQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedNotQuiz == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ShadowFrameLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_back_not_quiz;
      TextView tvBackNotQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNotQuiz == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is cast to LinearLayout, so a
      // root of any other type throws ClassCastException here.
      return new ActivityBrainRecompleteBinding((LinearLayout) rootView, framelayout, ivBack,
          ivBook, ivLogo, ivShare, ivStar1, ivStar2, ivStar3, layoutContent, layoutContent1,
          llCompletedNotQuiz, llContainer, rlContainer, rlTop, tvBackNotQuiz, tvDesc, tvShare);
    }
    // Resolves the failing id to its full resource name, for example one ending in id/tv_desc, and
    // reports it as a NullPointerException rather than a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
