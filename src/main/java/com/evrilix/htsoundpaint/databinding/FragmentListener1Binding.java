/*
 * Binds the fragment_listener1 layout, rooted in a LinearLayout, to a refresh icon, two
 * RecyclerViews, a SmartRefreshLayout, a search RelativeLayout, an ImageView and a plain View.
 * Both inflate overloads lead to bind. bind checks the seven ids in a fixed order, stops at the
 * first one absent and throws with its resource name, so a binding is produced only when the full
 * set is found. Fields are final and set once, so a binding belongs to the single view tree passed
 * to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListener1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivRefresh;

  /**
   * A separate view from recyclerview below; the two are found under distinct ids,
   * nav_recyclerView and recyclerview.
   */
  public final RecyclerView navRecyclerView;

  public final RecyclerView recyclerview;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout rlSearch;

  public final ImageView tempView1;

  /**
   * Kept as plain View, so any widget class under view1 is accepted without a cast.
   */
  public final View view1;

  private FragmentListener1Binding(LinearLayout rootView, ImageView ivRefresh,
      RecyclerView navRecyclerView, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, RelativeLayout rlSearch,
      ImageView tempView1, View view1) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.navRecyclerView = navRecyclerView;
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

  public static FragmentListener1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentListener1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_listener1, parent, false);
    if (attachToParent) {
      // Manual attach, which needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListener1Binding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break leaves it
    // naming the view that was not found. For example, it holds R.id.refresh_layout when both
    // RecyclerViews exist but the refresh layout does not.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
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
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.temp_view1;
      ImageView tempView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tempView1 == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast here, so this lookup can fail only by returning null.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found; a root of another class throws
      // ClassCastException.
      return new FragmentListener1Binding((LinearLayout) rootView, ivRefresh, navRecyclerView,
          recyclerview, refreshLayout, rlSearch, tempView1, view1);
    }
    // Reached only through a break from the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
