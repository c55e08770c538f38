/*
 * Holds typed references to the views of the activity_home_read layout: back, refresh and scan
 * icons, a search area, the rlAge, tvAge and ivAgePull views, a refresh wrapper, and a
 * SmartTabLayout beside a NoScrollAnimViewPager. inflate builds the tree and passes its root to
 * bind. bind fills fourteen fields. Thirteen come from id lookups in a fixed order, and
 * layoutContainer is taken straight from the root. A lookup that finds nothing stops bind with an
 * exception naming that id, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set only by the private constructor that bind calls, so each reference
 * stays fixed for the binding's life.
 */
public final class ActivityHomeReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgePull;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivScan;

  /**
   * layoutContainer and the private rootView refer to the same LinearLayout object, so changes
   * made through either one act on one view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rlAge, rlSearch and view1 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View rlAge;

  @NonNull
  public final View rlSearch;

  @NonNull
  public final ImageView tempView1;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final View view1;

  @NonNull
  public final NoScrollAnimViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  private ActivityHomeReadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgePull,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull ImageView ivScan,
      @NonNull LinearLayout layoutContainer, @NonNull ConstraintLayout llLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View rlAge, @NonNull View rlSearch,
      @NonNull ImageView tempView1, @NonNull TextView tvAge, @NonNull View view1,
      @NonNull NoScrollAnimViewPager viewpager, @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivAgePull = ivAgePull;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivScan = ivScan;
    this.layoutContainer = layoutContainer;
    this.llLayout = llLayout;
    this.refreshLayout = refreshLayout;
    this.rlAge = rlAge;
    this.rlSearch = rlSearch;
    this.tempView1 = tempView1;
    this.tvAge = tvAge;
    this.view1 = view1;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a given parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_home_read, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeReadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id on the view that was missing and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.iv_age_pull;
      ImageView ivAgePull = ViewBindings.findChildViewById(rootView, id);
      if (ivAgePull == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // The cast just above runs before the remaining lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException here, before ll_layout is even searched for, and
      // layoutContainer can never be the id reported as missing.
      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_age;
      View rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_search;
      View rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.temp_view1;
      ImageView tempView1 = ViewBindings.findChildViewById(rootView, id);
      if (tempView1 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts yield the same object that
      // layoutContainer already holds.
      return new ActivityHomeReadBinding((LinearLayout) rootView, ivAgePull, ivBack, ivRefresh,
          ivScan, layoutContainer, llLayout, refreshLayout, rlAge, rlSearch, tempView1, tvAge,
          view1, viewpager, viewpagerTab);
    }
    // Example: if iv_age_pull is absent, the very first check breaks with id equal to
    // R.id.iv_age_pull, and the message carries that full resource name, of the form
    // package:id/iv_age_pull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
