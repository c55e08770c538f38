/*
 * Gives typed access to the views of the fragment_search_result_refresh layout, whose root is a
 * RelativeLayout. The views include a RecyclerView, a refresh layout, two image views, a text
 * view, a spacer and an included layout wrapped as an ActivityNotOpenBinding. inflate builds the
 * tree and passes its root to bind. bind searches the eight ids in order and nests the include's
 * binding as soon as it is found. It then returns an immutable instance, or throws naming the
 * first id it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookRecycleview;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRocket;

  /**
   * A nested binding rather than a view; bind creates it from the included layout's root.
   */
  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed only as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private FragmentSearchResultRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookRecycleview, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRocket, @NonNull ActivityNotOpenBinding layoutNotData,
      @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvMore, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.bookRecycleview = bookRecycleview;
    this.ivRefresh = ivRefresh;
    this.ivRocket = ivRocket;
    this.layoutNotData = layoutNotData;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.tvMore = tvMore;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, which bind needs, is returned instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_result_refresh, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure; for example, if tv_more is absent, the six earlier
    // lookups and the nested bind complete, id becomes R.id.tv_more, and view_space is never
    // searched.
    missingId: {
      id = R.id.book_recycleview;
      RecyclerView bookRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // Created before the remaining four lookups, so it is built even if one of them later fails.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a RelativeLayout root.
      return new FragmentSearchResultRefreshBinding((RelativeLayout) rootView, bookRecycleview,
          ivRefresh, ivRocket, binding_layoutNotData, llContainer, refreshLayout, tvMore,
          viewSpace);
    }
    // Turns the int id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
