/*
 * Wraps the view tree of the recy_item_class layout, with a LinearLayout root and six required
 * view fields. Inflating and binding both finish in bind, which looks up five children by id in a
 * fixed order and takes the sixth, llItem, from the root itself. If any lookup fails, bind throws
 * instead of returning a binding with a null field, so every field of a returned instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlNotLock;

  @NonNull
  public final TextView tvClassName;

  private RecyItemClassBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imgBlock,
      @NonNull ImageView ivClass, @NonNull ImageView ivPassStatus, @NonNull LinearLayout llDes,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlNotLock,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivPassStatus = ivPassStatus;
    this.llDes = llDes;
    this.llItem = llItem;
    this.rlNotLock = rlNotLock;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent type even though
    // attaching waits for addView below. That call needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.recy_item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, so when two children are missing only the earlier one, for
    // example img_block before iv_class, appears in the message.
    missingId: {
      id = R.id.img_block;
      FrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_passStatus;
      ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      // llItem is not looked up by id. It is the root cast to LinearLayout, so llItem and
      // getRoot() return the same object and id is left unchanged at this step.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rl_not_lock;
      RelativeLayout rlNotLock = ViewBindings.findChildViewById(rootView, id);
      if (rlNotLock == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new RecyItemClassBinding((LinearLayout) rootView, imgBlock, ivClass, ivPassStatus,
          llDes, llItem, rlNotLock, tvClassName);
    }
    // getResourceName turns the numeric id left in id into its package:type/name form. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
