/*
 * Gives typed access to the views of the activity_writing_user layout, including one included
 * sub-layout that gets its own binding. inflate creates the tree and calls bind. bind resolves
 * each required child by id and builds the binding only if every lookup succeeded, otherwise
 * throwing a NullPointerException with the first missing id's name. The view under layout_not_data
 * is handed to ActivityNotOpenBinding.bind, and that nested binding is what the field stores.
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

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and filled once by the private constructor, so each binding reflects the tree
 * it was bound to.
 */
public final class ActivityWritingUserBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView icBack;

  public final ImageView ivBg;

  public final ImageView ivHead;

  public final ImageView ivRefresh;

  public final LinearLayout layoutData;

  /**
   * Holds a binding, not a view, so the included layout's own children are reached through this
   * object.
   */
  public final ActivityNotOpenBinding layoutNotData;

  public final LinearLayout layoutTop;

  /**
   * SmartRefreshLayout comes from an external library, so its cast fails if the layout uses a
   * different class under this id.
   */
  public final SmartRefreshLayout refreshLayout;

  public final TextView tvAdhereDay;

  public final TextView tvNickname;

  public final TextView tvStars;

  public final TextView tvWallCount;

  public final TextView tvWritingCount;

  public final RecyclerView wallRecyclerview;

  /**
   * Only bind calls this constructor, after the null check on every view and the nested bind call.
   */
  private ActivityWritingUserBinding(RelativeLayout rootView, ImageView icBack, ImageView ivBg,
      ImageView ivHead, ImageView ivRefresh, LinearLayout layoutData,
      ActivityNotOpenBinding layoutNotData, LinearLayout layoutTop, SmartRefreshLayout refreshLayout,
      TextView tvAdhereDay, TextView tvNickname, TextView tvStars, TextView tvWallCount,
      TextView tvWritingCount, RecyclerView wallRecyclerview) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivRefresh = ivRefresh;
    this.layoutData = layoutData;
    this.layoutNotData = layoutNotData;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.tvAdhereDay = tvAdhereDay;
    this.tvNickname = tvNickname;
    this.tvStars = tvStars;
    this.tvWallCount = tvWallCount;
    this.tvWritingCount = tvWritingCount;
    this.wallRecyclerview = wallRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root. The optional attach is done
    // below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_writing_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingUserBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first null lookup, with id still holding the failed id for
    // the message.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      // Looked up as a plain View, because the nested binding's bind expects the root of the
      // included layout.
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // Built before the later lookups run. Any failure inside this call surfaces before
      // layout_top and the ids after it are checked.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_adhere_day;
      TextView tvAdhereDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdhereDay == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tv_wall_count;
      TextView tvWallCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWallCount == null) {
        break missingId;
      }

      id = R.id.tv_writing_count;
      TextView tvWritingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWritingCount == null) {
        break missingId;
      }

      id = R.id.wall_recyclerview;
      RecyclerView wallRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (wallRecyclerview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast assumes the layout's top element
      // is a RelativeLayout.
      return new ActivityWritingUserBinding((RelativeLayout) rootView, icBack, ivBg, ivHead,
          ivRefresh, layoutData, binding_layoutNotData, layoutTop, refreshLayout, tvAdhereDay,
          tvNickname, tvStars, tvWallCount, tvWritingCount, wallRecyclerview);
    }
    // Only the id that broke the block is named, even if later ids would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
