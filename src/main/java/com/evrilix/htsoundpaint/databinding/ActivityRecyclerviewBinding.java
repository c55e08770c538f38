/*
 * Binds the recycler-list layout to typed fields: its root LinearLayout, an ImageView, a nested
 * ActivityNotOpenBinding, a RecyclerView and a SmartRefreshLayout. inflate produces the root and
 * passes it to bind. bind finds each child by id and wraps the layout_not_data view in its own
 * binding. It throws a NullPointerException naming the first missing id. The root serves both as
 * getRoot and as llContainer.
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
 * Fields are assigned once, through bind; llContainer and the private rootView are the same
 * object.
 */
public final class ActivityRecyclerviewBinding implements ViewBinding {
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

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull ActivityNotOpenBinding layoutNotData, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; a true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // The view at layout_not_data is bound with ActivityNotOpenBinding, so callers reach its
      // children through that nested binding rather than through a plain View.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      // llContainer is the root itself, taken by cast without a lookup, so it has no id to report;
      // a root that is not a LinearLayout throws ClassCastException here, before recyclerview is
      // checked.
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

      return new ActivityRecyclerviewBinding((LinearLayout) rootView, ivRefresh,
          binding_layoutNotData, llContainer, recyclerview, refreshLayout);
    }
    // Example: with refresh_layout missing, id holds R.id.refresh_layout and the message ends with
    // its resource name, even though the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
