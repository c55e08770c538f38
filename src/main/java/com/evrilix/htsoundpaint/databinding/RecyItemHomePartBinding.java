/*
 * Gives typed access to the views of the recy_item_home_part layout, so callers reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree from the
 * layout and passes it to bind, or calls bind directly on a tree inflated elsewhere. bind resolves
 * each child by id and stops at the first one that is absent, reporting its resource name. Only
 * when every lookup succeeds does it construct the holder, whose fields are final and whose root
 * is the LinearLayout it was given.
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
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class RecyItemHomePartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivItemRecommNav;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Holds the same object as rootView, so callers can reach the root under either name.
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
  public final TextView tvPayFlag;

  private RecyItemHomePartBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivCover, @NonNull ImageView ivFree,
      @NonNull ImageView ivItemRecommNav, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNavName, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivItemRecommNav = ivItemRecommNav;
    this.ivVideoCover = ivVideoCover;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemName = tvItemName;
    this.tvItemNavName = tvItemNavName;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomePartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; false keeps the inflater
    // from attaching it. Attaching happens below, so attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.recy_item_home_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomePartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id naming the view that was
      // not found. When several are absent, the earliest in this order is reported: if iv_free and
      // tv_item_name are both missing, the message names iv_free.
      id = R.id.img_block;
      // The found view is returned as the declared type, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      ShadowFrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav;
      ImageView ivItemRecommNav = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the four text views are checked.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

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

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView goes in twice, as the root and as
      // llItemRecommend.
      return new RecyItemHomePartBinding((LinearLayout) rootView, imgBlock, ivCover, ivFree,
          ivItemRecommNav, ivVideoCover, llItemRecommend, tvItemBooknum, tvItemName, tvItemNavName,
          tvPayFlag);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
