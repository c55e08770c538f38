/*
 * Holds typed references to the views of the fragment_speak_work layout. Either inflate overload
 * inflates the layout and hands the root to bind, or bind can be called on a root that is already
 * inflated. bind resolves each required child by id and either returns an instance with every
 * field set or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpeakWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSpeakWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout layoutContainer, @NonNull ActivityNotOpenBinding layoutNotData,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivArrowTop = ivArrowTop;
    this.ivRefresh = ivRefresh;
    this.layoutContainer = layoutContainer;
    this.layoutNotData = layoutNotData;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // params, and addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_speak_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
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

      // layoutContainer is the root itself rather than a child lookup, so it is the same object
      // getRoot returns; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.layout_not_data;
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // Runs only after layout_not_data was found, so this call never receives null from this
      // path.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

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

      return new FragmentSpeakWorkBinding((LinearLayout) rootView, ivArrowTop, ivRefresh,
          layoutContainer, binding_layoutNotData, recyclerview, refreshLayout);
    }
    // Reached only through a break, so id holds the first failing lookup in the order above; if
    // both iv_refresh and recyclerview are missing, only iv_refresh is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
