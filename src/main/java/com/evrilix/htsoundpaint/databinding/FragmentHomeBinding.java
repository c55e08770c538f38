/*
 * Gives typed access to the views of the fragment_home layout, including a SmartRefreshLayout, a
 * NoScrollAnimViewPager and a SmartTabLayout. inflate builds the tree and passes its root to bind,
 * which looks up nine views by ID, throwing on the first one missing, and then constructs the
 * binding. layoutContainer is not looked up: bind uses the root itself for it, so it and getRoot
 * return the same object. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivScan;

  /**
   * Same object as rootView, not a child view, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ImageView tempView1;

  @NonNull
  public final View view1;

  @NonNull
  public final NoScrollAnimViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * layoutContainer.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivScan, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSearch, @NonNull ImageView tempView1, @NonNull View view1,
      @NonNull NoScrollAnimViewPager viewpager, @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.ivScan = ivScan;
    this.layoutContainer = layoutContainer;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tempView1 = tempView1;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the labeled-block scheme: id is assigned before each lookup, so a null result breaks out
   * with id naming the missing view.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root view itself is the layout container.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // No lookup was made for the container, so it cannot fail, and id still holds iv_scan's ID
      // until this line.
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      // A root that is not a LinearLayout is rejected earlier, at the layoutContainer cast, once
      // iv_refresh and iv_scan are found, so this cast cannot fail.
      return new FragmentHomeBinding((LinearLayout) rootView, ivRefresh, ivScan, layoutContainer,
          layoutTop, refreshLayout, rlSearch, tempView1, view1, viewpager, viewpagerTab);
    }
    // Resolves id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
