/*
 * Binds the fragment_listener layout, rooted in a LinearLayout, to nine typed child references,
 * among them a ConstraintLayout, a RecyclerView and a SmartRefreshLayout. inflate creates the tree
 * and passes its root to bind, and bind can also be called directly on an existing tree. All nine
 * ids are required and checked in order; the first absent one ends binding with a
 * NullPointerException that names it. Several ids match those in FragmentListener1Binding, but
 * here rl_search is held as a plain View rather than a RelativeLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListenerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivRefresh;

  public final ImageView ivScan;

  /**
   * Declared as ConstraintLayout, so the layout must use that class under ll_layout or bind throws
   * ClassCastException.
   */
  public final ConstraintLayout llLayout;

  public final RecyclerView recyclerview;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Plain View, unlike the RelativeLayout type this id has in the other bindings here, so callers
   * must cast it before using layout-specific methods.
   */
  public final View rlSearch;

  public final ImageView tempView1;

  public final View view1;

  private FragmentListenerBinding(LinearLayout rootView, ImageView ivBack,
      ImageView ivRefresh, ImageView ivScan,
      ConstraintLayout llLayout, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, View rlSearch,
      ImageView tempView1, View view1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivScan = ivScan;
    this.llLayout = llLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tempView1 = tempView1;
    this.view1 = view1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentListenerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentListenerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_listener, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListenerBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, and a null result breaks out with id still naming that view, so
    // later ids are never looked up. Example: if iv_back and iv_refresh exist but iv_scan does
    // not, the error names iv_scan.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      // No cast, so only a missing view stops binding here.
      View rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.temp_view1;
      ImageView tempView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tempView1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all children are found; a different root class
      // throws ClassCastException.
      return new FragmentListenerBinding((LinearLayout) rootView, ivBack, ivRefresh, ivScan,
          llLayout, recyclerview, refreshLayout, rlSearch, tempView1, view1);
    }
    // Converts the numeric id to its resource name and is reachable only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
