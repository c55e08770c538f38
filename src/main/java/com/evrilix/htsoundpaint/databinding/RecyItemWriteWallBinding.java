/*
 * Binds recy_item_write_wall, a RelativeLayout item with three image views, nested layouts and
 * three text views. inflate builds the tree and passes its root to bind. bind looks up nine
 * children by id in a fixed order and throws a NullPointerException naming the first one absent;
 * only when all nine are present does it call the private constructor. llItem is the root itself,
 * so it always equals what getRoot returns.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemWriteWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWall;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private RecyItemWriteWallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivWall,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutState, @NonNull RelativeLayout llItem, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.ivUserHead = ivUserHead;
    this.ivWall = ivWall;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutState = layoutState;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemWriteWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemWriteWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this item's view and not parent; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.recy_item_write_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemWriteWallBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // The nine lookups run in this order. If iv_wall and tv_time are both missing, the block
      // exits at iv_wall and only iv_wall is named.
      id = R.id.iv_state;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_wall;
      ImageView ivWall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWall == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_state;
      LinearLayout layoutState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      // Taken after six lookups. A root that is not a RelativeLayout throws a ClassCastException
      // here once those six succeed, before tv_name, tv_state and tv_time are checked.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null, so all fields of the binding are
      // set.
      return new RecyItemWriteWallBinding((RelativeLayout) rootView, ivState, ivUserHead, ivWall,
          layoutBottom, layoutContent, layoutState, llItem, tvName, tvState, tvTime);
    }
    // id holds the failed child's id, because each id is assigned just before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
