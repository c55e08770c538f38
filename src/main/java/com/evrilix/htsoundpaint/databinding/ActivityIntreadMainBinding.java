/*
 * Binds the views of the activity_intread_main layout to typed fields so callers reach them
 * without repeated lookups. A caller either passes a LayoutInflater to inflate, which builds the
 * layout and hands the new root to bind, or passes an already built root straight to bind. bind
 * looks up 38 child ids in a fixed order and casts each to its declared class. Only when all 38
 * are present does it call the private constructor, so every binding that exists holds a non-null
 * value in every field. getRoot then returns the top RelativeLayout, which the caller can use as
 * content or add as a child of another group.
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

import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.JzvdStdAssert;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot is the one method of the androidx ViewBinding interface, and this class implements it.
 * Every field is final and set once, so a binding never changes after construction.
 */
public final class ActivityIntreadMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the declared return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classRecyclerview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icBackVideo;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCatalogue;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivProgressLength;

  @NonNull
  public final ImageView ivProgressState;

  @NonNull
  public final ImageView ivProgressTitle;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivShopping;

  /**
   * Filled from R.id.jzvdStd, the one id in this layout written in camelCase, so the field name
   * matches it letter for letter.
   */
  @NonNull
  public final JzvdStdAssert jzvdStd;

  @NonNull
  public final FrameLayout layoutBarview;

  @NonNull
  public final LinearLayout layoutCatalogue;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResource;

  @NonNull
  public final LinearLayout layoutShopping;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Filled from R.id.progress_bar but typed as CircleBarView. The element under that id must
   * therefore be a CircleBarView or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  /**
   * Comes from the Material Components library rather than the platform widget set.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only caller; it passes the root and the 38 children in the declared
   * field order. A reordering here must be mirrored in that call, because many neighbouring
   * parameters share a type and a swap of, say, ivNext and ivPlan would still compile.
   */
  private ActivityIntreadMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView icBack,
      @NonNull ImageView icBackVideo, @NonNull ImageView icStar, @NonNull ImageView ivBg,
      @NonNull ImageView ivCatalogue, @NonNull ImageView ivNext, @NonNull ImageView ivPlan,
      @NonNull ImageView ivPre, @NonNull ImageView ivProgressLength,
      @NonNull ImageView ivProgressState, @NonNull ImageView ivProgressTitle,
      @NonNull ImageView ivResource, @NonNull ImageView ivShopping,
      @NonNull JzvdStdAssert jzvdStd, @NonNull FrameLayout layoutBarview,
      @NonNull LinearLayout layoutCatalogue, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutOperation, @NonNull LinearLayout layoutPlan,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutResource,
      @NonNull LinearLayout layoutShopping, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llNav, @NonNull LinearLayout llRefresh,
      @NonNull CircleBarView progressBar, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlStar, @NonNull TabLayout tabLayout, @NonNull TextView tvCatalogue,
      @NonNull TextView tvPlan, @NonNull TextView tvProgress, @NonNull TextView tvResource,
      @NonNull TextView tvShopping, @NonNull TextView tvStarCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    // Only references are stored, so any change made through a field acts directly on the inflated
    // hierarchy.
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.icBack = icBack;
    this.icBackVideo = icBackVideo;
    this.icStar = icStar;
    this.ivBg = ivBg;
    this.ivCatalogue = ivCatalogue;
    this.ivNext = ivNext;
    this.ivPlan = ivPlan;
    this.ivPre = ivPre;
    this.ivProgressLength = ivProgressLength;
    this.ivProgressState = ivProgressState;
    this.ivProgressTitle = ivProgressTitle;
    this.ivResource = ivResource;
    this.ivShopping = ivShopping;
    this.jzvdStd = jzvdStd;
    this.layoutBarview = layoutBarview;
    this.layoutCatalogue = layoutCatalogue;
    this.layoutContainer = layoutContainer;
    this.layoutOperation = layoutOperation;
    this.layoutPlan = layoutPlan;
    this.layoutProgress = layoutProgress;
    this.layoutResource = layoutResource;
    this.layoutShopping = layoutShopping;
    this.layoutTitle = layoutTitle;
    this.llNav = llNav;
    this.llRefresh = llRefresh;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tabLayout = tabLayout;
    this.tvCatalogue = tvCatalogue;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvResource = tvResource;
    this.tvShopping = tvShopping;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so repeated calls never inflate again.
    return rootView;
  }

  @NonNull
  public static ActivityIntreadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root's layout_* attributes get no
    // parent to resolve against. The caller must attach the root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create fitting layout params for the
    // root. attachToRoot is always false here, and any attaching happens on the next lines. Each
    // call inflates a fresh hierarchy.
    View root = inflater.inflate(R.layout.activity_intread_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The root is added before bind runs, so if bind then fails the root
    // still stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the caller gets no binding, and the new views can be reached only through
    // the parent, if they were attached.
    return bind(root);
  }

  /**
   * Each required child id is passed with rootView to ViewBindings.findChildViewById, and a null result stops binding. The
   * fixed order decides which id is reported when several are absent. A view found under an id but
   * of another class fails at its cast with ClassCastException.
   */
  @NonNull
  public static ActivityIntreadMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run from class_recyclerview to tv_total. For example, a layout lacking both
      // ic_back and tv_total stops at ic_back, the second lookup, and tv_total is never searched
      // for.
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_back_video;
      ImageView icBackVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBackVideo == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_catalogue;
      ImageView ivCatalogue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_progress_length;
      ImageView ivProgressLength = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLength == null) {
        break missingId;
      }

      id = R.id.iv_progress_state;
      ImageView ivProgressState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressState == null) {
        break missingId;
      }

      id = R.id.iv_progress_title;
      ImageView ivProgressTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTitle == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      JzvdStdAssert jzvdStd = (JzvdStdAssert) ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_barview;
      FrameLayout layoutBarview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBarview == null) {
        break missingId;
      }

      id = R.id.layout_catalogue;
      LinearLayout layoutCatalogue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogue == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_resource;
      LinearLayout layoutResource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.layout_shopping;
      LinearLayout layoutShopping = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleBarView progressBar = (CircleBarView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_catalogue;
      TextView tvCatalogue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_total is the 38th and last lookup. Once it passes, every local above is non-null, and
      // the constructor call below cannot fail for a missing view.
      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout comes only after all 38 lookups succeed. A root of
      // another class therefore throws ClassCastException here, instead of producing a missing-id
      // message.
      return new ActivityIntreadMainBinding((RelativeLayout) rootView, classRecyclerview, icBack,
          icBackVideo, icStar, ivBg, ivCatalogue, ivNext, ivPlan, ivPre, ivProgressLength,
          ivProgressState, ivProgressTitle, ivResource, ivShopping, jzvdStd, layoutBarview,
          layoutCatalogue, layoutContainer, layoutOperation, layoutPlan, layoutProgress,
          layoutResource, layoutShopping, layoutTitle, llNav, llRefresh, progressBar, rlBack,
          rlStar, tabLayout, tvCatalogue, tvPlan, tvProgress, tvResource, tvShopping, tvStarCount,
          tvTitle, tvTotal);
    }
    // Reached only through a break, so id still holds the failing lookup. The local missingId can
    // share the label's name because Java keeps labels in a separate namespace. getResourceName
    // returns the package:type/entry form, so a missing tv_title gives a message ending in
    // :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
