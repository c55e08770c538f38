/*
 * Holds references to the ten recy_item_scroll_cover views under a LinearLayout root: four
 * ImageViews, one nested LinearLayout and five TextViews. bind resolves each id among the root's
 * descendants in field order and only then calls the private constructor. So every public field is
 * non-null once an instance exists. The first missing id aborts with a NullPointerException that
 * names it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of recy_item_scroll_cover, looked up once in bind.
 */
public final class RecyItemScrollCoverBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * A LinearLayout nested under the root, found by id like the other children rather than by a
   * cast.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNavName;

  @NonNull
  public final TextView tvItemSubName;

  @NonNull
  public final TextView tvPayFlag;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private RecyItemScrollCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivFreed, @NonNull ImageView ivItemCover, @NonNull ImageView ivVideoCover, @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum, @NonNull TextView tvItemName, @NonNull TextView tvItemNavName, @NonNull TextView tvItemSubName, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.ivItemCover = ivItemCover;
    this.ivVideoCover = ivVideoCover;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemName = tvItemName;
    this.tvItemNavName = tvItemNavName;
    this.tvItemSubName = tvItemSubName;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemScrollCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemScrollCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent. When attachToParent
    // is true, the root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.recy_item_scroll_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemScrollCoverBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    // Each step stores its id before the search, so a break carries the missing id out of the
    // block.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById returns null when no descendant of rootView has this id; the root itself
      // is never matched.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_freed;
      ImageView ivFreed = ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_item_recommend;
      LinearLayout llItemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llItemRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_name;
      TextView tvItemNavName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavName == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_name;
      TextView tvItemSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubName == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new RecyItemScrollCoverBinding((LinearLayout) rootView, ivCover, ivFreed, ivItemCover, ivVideoCover, llItemRecommend, tvItemBooknum, tvItemName, tvItemNavName, tvItemSubName, tvPayFlag);
    }
    // If every view but tv_pay_flag is present, the last lookup breaks and the message ends with
    // ":id/tv_pay_flag".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout mismatch shows up at bind time rather than
    // later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
