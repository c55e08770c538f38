/*
 * Binds the recy_item_cover layout, whose root is a LinearLayout, to typed fields, including a
 * ShadowFrameLayout from the app's weight package. inflate creates the view tree and forwards its
 * root to bind. bind resolves twelve required children by id in a fixed order and reuses the root
 * as llItemRecommend. If any lookup fails, bind stops there and throws a NullPointerException
 * naming that id, so callers either get a fully populated binding or an exception.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCoverBinding implements ViewBinding {
  /**
   * Same instance as llItemRecommend; the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShadowFrameLayout, so img_block in the layout must be of that class or the assignment
   * from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Assigned from the root itself in bind rather than found among its children.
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

  private RecyItemCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivCover, @NonNull ImageView ivFree,
      @NonNull ImageView ivFreed, @NonNull ImageView ivItemCover, @NonNull ImageView ivLock,
      @NonNull ImageView ivReadStatus, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNavName, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivFreed = ivFreed;
    this.ivItemCover = ivItemCover;
    this.ivLock = ivLock;
    this.ivReadStatus = ivReadStatus;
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
  public static RecyItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value of inflate as the layout root instead of parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.recy_item_cover, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCoverBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each null result breaks to the code after this block with id still set to the failed lookup;
    // when all lookups succeed the block ends in its return, so the exception is never reached.
    missingId: {
      id = R.id.img_block;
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

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_read_status;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, and the root itself has this id,
      // so it is cast rather than searched; a root that is not a LinearLayout throws
      // ClassCastException.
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

      // Reached only when all twelve lookups returned views; the root is passed twice, as rootView
      // and as llItemRecommend.
      return new RecyItemCoverBinding((LinearLayout) rootView, imgBlock, ivCover, ivFree, ivFreed,
          ivItemCover, ivLock, ivReadStatus, ivVideoCover, llItemRecommend, tvItemBooknum,
          tvItemName, tvItemNavName, tvPayFlag);
    }
    // getResourceName yields the full name of the failing id, e.g. tv_pay_flag when every earlier
    // lookup succeeded but that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
