/*
 * Holds typed references to the views of the activity_home_listen layout: back, refresh and scan
 * icons, a search area, a refresh wrapper, a ConsecutiveScrollerLayout and two RecyclerViews.
 * inflate creates the tree from that fixed layout resource and delegates to bind. bind resolves
 * the eleven child ids in a fixed order and stops at the first one that is absent. A binding
 * therefore exists only when all eleven views were found, so none of its fields needs a null
 * check.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned only through the private constructor, so the set of views
 * cannot change after bind returns.
 */
public final class ActivityHomeListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final RecyclerView navRecyclerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rlSearch and view1 are typed as plain View, so code that uses them gets only View methods
   * unless it casts them.
   */
  @NonNull
  public final View rlSearch;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final ImageView tempView1;

  @NonNull
  public final View view1;

  private ActivityHomeListenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivScan,
      @NonNull ConstraintLayout llLayout, @NonNull RecyclerView navRecyclerView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View rlSearch, @NonNull ConsecutiveScrollerLayout scrollLayout,
      @NonNull ImageView tempView1, @NonNull View view1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivScan = ivScan;
    this.llLayout = llLayout;
    this.navRecyclerView = navRecyclerView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.scrollLayout = scrollLayout;
    this.tempView1 = tempView1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeListenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_ attributes take effect only once
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent, if any, only provides layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_home_listen, parent, false);
    if (attachToParent) {
      // parent must not be null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeListenBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If several views are missing, only the first one in this
    // order, starting at iv_back, is reported, because the first break ends the block.
    missingId: {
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

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      View rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ConsecutiveScrollerLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.temp_view1;
      ImageView tempView1 = ViewBindings.findChildViewById(rootView, id);
      if (tempView1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root element is another type fails
      // here with ClassCastException even after every child was found.
      return new ActivityHomeListenBinding((LinearLayout) rootView, ivBack, ivRefresh, ivScan,
          llLayout, navRecyclerView, recyclerview, refreshLayout, rlSearch, scrollLayout, tempView1,
          view1);
    }
    // Example: a missing scroll_layout leaves id equal to R.id.scroll_layout, so the exception
    // text ends with id/scroll_layout after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
