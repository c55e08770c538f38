/*
 * Binds the fragment_work_wall layout, whose root must be a RelativeLayout, to eight typed
 * child-view fields, among them a SmartRefreshHorizontal refresh container and a recycler list.
 * Both inflate overloads end in bind. bind looks up every child by id in field order and throws,
 * naming the first one it cannot find. getRoot returns the RelativeLayout root itself.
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
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

public final class FragmentWorkWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotPic;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RecyclerView recommendRecycleview;

  /**
   * Typed as SmartRefreshHorizontal, so the view with id refresh_layout in this layout must be of
   * that class, or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final RelativeLayout rlNotData;

  @NonNull
  public final TextView tvDes;

  private FragmentWorkWallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNotPic,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRocket, @NonNull LinearLayout llRefresh,
      @NonNull RecyclerView recommendRecycleview, @NonNull SmartRefreshHorizontal refreshLayout,
      @NonNull RelativeLayout rlNotData, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivNotPic = ivNotPic;
    this.ivRefresh = ivRefresh;
    this.ivRocket = ivRocket;
    this.llRefresh = llRefresh;
    this.recommendRecycleview = recommendRecycleview;
    this.refreshLayout = refreshLayout;
    this.rlNotData = rlNotData;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached solely by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkWallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_not_pic;
      ImageView ivNotPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNotPic == null) {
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

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.recommend_recycleview;
      RecyclerView recommendRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycleview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic lookup casts on assignment, so a view with id refresh_layout of another class
      // throws ClassCastException before the null check.
      SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_not_data;
      RelativeLayout rlNotData = ViewBindings.findChildViewById(rootView, id);
      if (rlNotData == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new FragmentWorkWallBinding((RelativeLayout) rootView, ivNotPic, ivRefresh, ivRocket,
          llRefresh, recommendRecycleview, refreshLayout, rlNotData, tvDes);
    }
    // If iv_not_pic is present but iv_refresh is absent, id was last set to R.id.iv_refresh before
    // the break, so the exception names iv_refresh even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
