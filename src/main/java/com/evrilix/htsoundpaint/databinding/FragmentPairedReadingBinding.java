/*
 * Binds the paired-reading layout, rooted in a LinearLayout, to a refresh layout, a view pager
 * with its SmartTabLayout tab strip, and several image and layout views. Unlike the other bindings
 * here, bind treats iv_scan, rl_search and temp_view1 as optional: they are looked up without
 * touching id and may be stored as null. The other six ids are required, and the first absent one
 * is reported by name. Callers must null-check ivScan, rlSearch and tempView1 before use; the
 * other fields are non-null on any returned binding.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPairedReadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivRefresh;

  /**
   * Null when the bound tree has no iv_scan.
   */
  public final ImageView ivScan;

  public final LinearLayout llLayout;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Null when the bound tree has no rl_search, which bind does not require.
   */
  public final RelativeLayout rlSearch;

  /**
   * Null when temp_view1 is absent, like ivScan and rlSearch.
   */
  public final ImageView tempView1;

  public final View view1;

  /**
   * Typed as the app's NoScrollAnimViewPager; bind casts to it, so another class under viewpager
   * throws ClassCastException.
   */
  public final NoScrollAnimViewPager viewpager;

  public final SmartTabLayout viewpagerTab;

  private FragmentPairedReadingBinding(LinearLayout rootView,
      ImageView ivRefresh, ImageView ivScan, LinearLayout llLayout,
      SmartRefreshLayout refreshLayout, RelativeLayout rlSearch,
      ImageView tempView1, View view1, NoScrollAnimViewPager viewpager,
      SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.ivScan = ivScan;
    this.llLayout = llLayout;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tempView1 = tempView1;
    this.view1 = view1;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPairedReadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPairedReadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.fragment_paired_reading, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPairedReadingBinding bind(View rootView) {
    // The first missing required view is reported by its resource name.
    int id;
    // Only required lookups assign id, so a break always names a required view. For example, if
    // both view1 and rl_search are absent, the message names view1.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Optional view, may be null.
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_scan);

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Optional views, may be null.
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_search);
      // The optional lookups skip the id assignment, so id still holds R.id.refresh_layout here
      // and no break can happen; a missing view is simply stored as null.
      ImageView tempView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.temp_view1);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = (NoScrollAnimViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // Null optional views go straight into the constructor. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentPairedReadingBinding((LinearLayout) rootView, ivRefresh, ivScan, llLayout,
          refreshLayout, rlSearch, tempView1, view1, viewpager, viewpagerTab);
    }
    // Reached only from a break after a required lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
