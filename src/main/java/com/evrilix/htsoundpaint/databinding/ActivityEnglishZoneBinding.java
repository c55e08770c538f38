/*
 * Wraps the activity_english_zone layout in typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by resource id, stops at the first
 * required view that is absent, and otherwise hands every reference to the private constructor.
 * Three views (guideContentTop, guideTop1, guideTop2) may be absent and come through as null
 * fields; every other view must be present or bind throws. The layout root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnglishZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  /**
   * May be null, because bind looks this guideline up without a presence check. Code that reads
   * it, or guideTop1 or guideTop2, must test for null first.
   */
  @Nullable
  public final Guideline guideContentTop;

  @NonNull
  public final Guideline guideTabTop;

  @Nullable
  public final View guideTop1;

  @Nullable
  public final View guideTop2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGradingTest;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView tabRecyclerview;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  /**
   * Private, so instances come only from bind, which has already checked each required view. The
   * constructor just stores the references and does no lookups of its own.
   */
  private ActivityEnglishZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @Nullable Guideline guideContentTop,
      @NonNull Guideline guideTabTop, @Nullable View guideTop1, @Nullable View guideTop2,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivGradingTest,
      @NonNull ImageView ivLibrary, @NonNull ImageView ivTop, @NonNull RecyclerView tabRecyclerview,
      @NonNull View viewContentBg, @NonNull ViewPager viewpager,
      @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.guideContentTop = guideContentTop;
    this.guideTabTop = guideTabTop;
    this.guideTop1 = guideTop1;
    this.guideTop2 = guideTop2;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGradingTest = ivGradingTest;
    this.ivLibrary = ivLibrary;
    this.ivTop = ivTop;
    this.tabRecyclerview = tabRecyclerview;
    this.viewContentBg = viewContentBg;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so here the parent only
    // supplies layout params. The addView below does the attaching, and parent must be non-null in
    // that case or the call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_english_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each required lookup first stores its id in id, so a break leaves id naming the missing
    // view. Checks run in field order, so only the first absent view is reported. The block cannot
    // fall through to the throw without a break, because its last statement returns.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      // Neither a presence check nor an update of id, so a missing guide_content_top gives a null
      // field instead of an exception.
      Guideline guideContentTop = ViewBindings.findChildViewById(rootView,
          R.id.guide_content_top);

      id = R.id.guide_tab_top;
      Guideline guideTabTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTabTop == null) {
        break missingId;
      }

      View guideTop1 = ViewBindings.findChildViewById(rootView, R.id.guide_top1);

      View guideTop2 = ViewBindings.findChildViewById(rootView, R.id.guide_top2);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_grading_test;
      ImageView ivGradingTest = ViewBindings.findChildViewById(rootView, id);
      if (ivGradingTest == null) {
        break missingId;
      }

      id = R.id.iv_library;
      ImageView ivLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tab_recyclerview;
      RecyclerView tabRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerview == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityEnglishZoneBinding((ConstraintLayout) rootView, groupContent,
          guideContentTop, guideTabTop, guideTop1, guideTop2, ivBack, ivBg, ivGradingTest,
          ivLibrary, ivTop, tabRecyclerview, viewContentBg, viewpager, viewpagerTab);
    }
    // getResourceName turns the int id into a full name of the form package:id/name. For example,
    // a missing iv_back is reported with a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
