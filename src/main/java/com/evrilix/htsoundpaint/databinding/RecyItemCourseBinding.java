/*
 * Gives typed access to the recy_item_course layout, whose root is a LinearLayout, and to its
 * children: a frame, three images, a nested linear layout, a relative layout and two text views.
 * inflate builds the tree and passes its root to bind, which also accepts a tree inflated
 * elsewhere. bind resolves each child id in a fixed order and exposes the root itself as llItem.
 * It throws naming the first child it cannot find.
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

public final class RecyItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final LinearLayout llDes;

  /**
   * llItem refers to the same object as rootView, so getRoot() and llItem are interchangeable.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlNotLock;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvPayFlag;

  private RecyItemCourseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imgBlock,
      @NonNull ImageView ivClass, @NonNull ImageView ivCover, @NonNull ImageView ivFreed,
      @NonNull LinearLayout llDes, @NonNull LinearLayout llItem, @NonNull RelativeLayout rlNotLock,
      @NonNull TextView tvClassName, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.llDes = llDes;
    this.llItem = llItem;
    this.rlNotLock = rlNotLock;
    this.tvClassName = tvClassName;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is returned. Passing parent still gives the root
    // matching layout parameters.
    View root = inflater.inflate(R.layout.recy_item_course, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block with id still set to that view, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.img_block;
      FrameLayout imgBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_freed;
      ImageView ivFreed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      // The root layout itself is the item container.
      LinearLayout llItem = (LinearLayout) rootView;

      // llItem above needs no lookup or null check. A root that is not a LinearLayout instead
      // fails that cast with ClassCastException before any later view is checked.
      id = R.id.rl_not_lock;
      RelativeLayout rlNotLock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNotLock == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      return new RecyItemCourseBinding((LinearLayout) rootView, imgBlock, ivClass, ivCover, ivFreed,
          llDes, llItem, rlNotLock, tvClassName, tvPayFlag);
    }
    // getResourceName converts id to its package:type/entry name. For example, a tree missing only
    // tv_pay_flag passes seven lookups, breaks at the eighth and is reported as tv_pay_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
