/*
 * Binds the activity_recyclerview_sort layout to the same five fields, in the same lookup order,
 * as ActivityRecyclerviewBinding; only the inflated layout differs. inflate inflates it
 * unattached, optionally adds the root to a parent, and calls bind. bind requires each id and
 * wraps the layout_not_data view in ActivityNotOpenBinding. It reports the first missing id by
 * name through a NullPointerException.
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

/**
 * There is no public constructor: instances come only from bind, which supplies every field
 * non-null.
 */
public final class ActivityRecyclerviewSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityRecyclerviewSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull ActivityNotOpenBinding layoutNotData,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static ActivityRecyclerviewSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind expects; parent, when
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_recyclerview_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break from this block carries the id of the missing view to the error path; completing
    // all the lookups returns from inside it.
    missingId: {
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
      // The layout_not_data view is bound again with ActivityNotOpenBinding, exposing its own
      // typed fields under layoutNotData.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      // The container field is simply the root cast to LinearLayout, so llContainer, getRoot and
      // rootView all refer to one view.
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

      // The root is cast again for rootView; it is the same object as llContainer.
      return new ActivityRecyclerviewSortBinding((LinearLayout) rootView, ivRefresh,
          binding_layoutNotData, llContainer, recyclerview, refreshLayout);
    }
    // Example: if layout_not_data is absent, id holds R.id.layout_not_data, recyclerview and
    // refresh_layout are never checked, and the message names layout_not_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
