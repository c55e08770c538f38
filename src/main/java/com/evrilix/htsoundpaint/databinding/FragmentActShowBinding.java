/*
 * Holds references to the fragment_act_show views, including a nested ActivityNotOpenBinding for
 * the included layout_not_data view. bind looks up the children in order, wraps the include in its
 * own binding, and throws a NullPointerException naming the first missing id. The LinearLayout
 * root also serves as layoutContainer.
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

/**
 * Typed handles to the views of fragment_act_show, looked up once in bind.
 */
public final class FragmentActShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Nested binding over the view found at layout_not_data; ActivityNotOpenBinding.bind checks that
   * view's own children.
   */
  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentActShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutContainer, @NonNull ActivityNotOpenBinding layoutNotData, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static FragmentActShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. When attachToParent is true, the root is
    // added afterward and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_act_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActShowBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Taken by a cast because the child lookups never match the root view itself.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.layout_not_data;
      // Looked up as a plain View, since only its binding is kept, not its exact type.
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // If a view inside the include is missing, the exception comes from this call, before
      // recyclerview and refresh_layout are checked.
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

      return new FragmentActShowBinding((LinearLayout) rootView, ivRefresh, layoutContainer, binding_layoutNotData, recyclerview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only ids from this method reach here; an id missing inside the include is reported by the
    // nested bind instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
