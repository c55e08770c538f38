/*
 * Gives typed access to the views of the fragment_chinese_level layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, stopping at the first one absent, and builds an immutable
 * binding through the private constructor. llContainer is not looked up as a child; it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChineseLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentChineseLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivRefresh,
      @NonNull ActivityNotOpenBinding layoutNotData, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivArrowTop = ivArrowTop;
    this.ivRefresh = ivRefresh;
    this.layoutNotData = layoutNotData;
    this.llContainer = llContainer;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChineseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout parameters, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_chinese_level, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChineseLevelBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before every lookup, so a break carries the missing view's id to
    // the error below.
    missingId: {
      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // Wraps the included no-data layout in its own binding instead of exposing a bare View.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      // The root itself serves as this container, so no lookup or null check is needed for it.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      // Both casts assume the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentChineseLevelBinding((LinearLayout) rootView, ivArrowTop, ivRefresh,
          binding_layoutNotData, llContainer, recyclerview, refreshLayout);
    }
    // Resolves the numeric id to its resource name so the exception identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
