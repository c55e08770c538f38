/*
 * Binds the activity_search_result layout, whose root is a LinearLayout, to ten required child
 * views, including a pull-to-refresh container, a pager and its tab strip. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds each child by id in a fixed order,
 * throws NullPointerException naming the first absent id, and otherwise builds the binding through
 * the private constructor. Every field is non-null once bind returns.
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
import com.evrilix.htsoundpaint.weight.CustomScrollViewpager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView even though the name suggests an input field, so any TextView subclass under
   * et_search passes bind, and callers get only the TextView API.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * The cast requires the view under refresh_layout to be a SmartRefreshLayout or subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * The cast requires the view under viewpager to be a CustomScrollViewpager or subclass.
   */
  @NonNull
  public final CustomScrollViewpager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearch,
      @NonNull ImageView ivDelete, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llToolbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvSearchCancel,
      @NonNull CustomScrollViewpager viewpager, @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llToolbar = llToolbar;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tvSearchCancel = tvSearchCancel;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not this layout's root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Breaking out of this labeled block skips the return; id still holds the id that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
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

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomScrollViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      // The same applies to SmartTabLayout and to CustomScrollViewpager above: the id must be on a view
      // of exactly a compatible class.
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all ten children are found.
      return new ActivitySearchResultBinding((LinearLayout) rootView, etSearch, ivDelete, ivScan,
          ivSearch, llToolbar, refreshLayout, rlSearch, tvSearchCancel, viewpager, viewpagerTab);
    }
    // The message names the id in package:id/entry form, for example ending in id/viewpager_tab if
    // that was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
