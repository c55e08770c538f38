/*
 * Gives typed access to the child views of the listen-type list item, whose root is a
 * LinearLayout. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up eight children by id and takes the root itself as llItem. Every lookup is required:
 * bind throws a NullPointerException naming the first missing id, and otherwise returns a holder
 * whose fields are all non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemListenTypeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so binding any
   * other view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * The same object as the root, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayFlag;

  private RecyItemListenTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgBlock, @NonNull ImageView ivCover, @NonNull ImageView ivFree,
      @NonNull ImageView ivItemCover, @NonNull LinearLayout llItem, @NonNull TextView tvIntro,
      @NonNull TextView tvItemBooknum, @NonNull TextView tvName, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivItemCover = ivItemCover;
    this.llItem = llItem;
    this.tvIntro = tvIntro;
    this.tvItemBooknum = tvItemBooknum;
    this.tvName = tvName;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the required ids in order, setting id before each lookup so the failure path knows which
   * view was missing. For example, if iv_free is absent, img_block and iv_cover succeed and the
   * message names iv_free.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static RecyItemListenTypeBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.img_block;
      FrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // No lookup here: llItem is the root view itself, so this step cannot break out of the
      // block, though the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      return new RecyItemListenTypeBinding((LinearLayout) rootView, imgBlock, ivCover, ivFree,
          ivItemCover, llItem, tvIntro, tvItemBooknum, tvName, tvPayFlag);
    }
    // Reached only by a break, with id set to the required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyItemListenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemListenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and the view is attached
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_listen_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
