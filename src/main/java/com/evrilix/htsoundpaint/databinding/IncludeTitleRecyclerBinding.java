/*
 * Binds the include_title_recycler layout: a LinearLayout root with an image, a RecyclerView, two
 * RelativeLayouts and two text views. The inflate overloads build the hierarchy and pass its root
 * to bind. bind resolves the six children in order and builds the instance only if none is
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * ViewBinding implementation for {@code R.layout.include_title_recycler}.
 */
public final class IncludeTitleRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RecyclerView partRecycleview;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNavPart;

  /**
   * Private, and bind is the only caller, reached after every lookup has returned a non-null view.
   */
  private IncludeTitleRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull RecyclerView partRecycleview,
      @NonNull RelativeLayout rlTemp, @NonNull RelativeLayout rlTitle, @NonNull TextView tvMore,
      @NonNull TextView tvNavPart) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.partRecycleview = partRecycleview;
    this.rlTemp = rlTemp;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new view detached, and the root's layout parameters from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. It gains the view through addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.include_title_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleRecyclerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and breaking out of the labeled block keeps its value. The
    // error message therefore names the first absent view in this order.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (partRecycleview == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new IncludeTitleRecyclerBinding((LinearLayout) rootView, ivIndicator, partRecycleview,
          rlTemp, rlTitle, tvMore, tvNavPart);
    }
    // For example, "com.evrilix.htsoundpaint:id/part_recycleview" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
