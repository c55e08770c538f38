/*
 * Binds recy_item_write_class, a LinearLayout item with a FrameLayout, four image views and a text
 * view. inflate creates the tree and passes its root to bind. bind looks up six children by id in
 * order and throws a NullPointerException naming the first one absent; when all six are found, it
 * builds the binding. llItem is the root itself, so it and getRoot refer to the same object.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemWriteClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvClassName;

  private RecyItemWriteClassBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgBlock, @NonNull ImageView ivClass,
      @NonNull ImageView ivPassStatus, @NonNull ImageView ivState, @NonNull ImageView ivUnlock,
      @NonNull LinearLayout llItem, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivPassStatus = ivPassStatus;
    this.ivState = ivState;
    this.ivUnlock = ivUnlock;
    this.llItem = llItem;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemWriteClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemWriteClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, which bind requires; parent
    // only lends layout params and is attached to below if asked.
    View root = inflater.inflate(R.layout.recy_item_write_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemWriteClassBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // The first lookup: if img_block is missing, the block exits at once and none of the later
      // ids is looked up.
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

      // The resource name keeps its mixed case, iv_passStatus, and R.id.iv_passStatus must match
      // it exactly.
      id = R.id.iv_passStatus;
      ImageView ivPassStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // The cast runs after five lookups. A root of the wrong type throws a ClassCastException
      // here only if those five succeed, and tv_class_name is then never checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new RecyItemWriteClassBinding((LinearLayout) rootView, imgBlock, ivClass,
          ivPassStatus, ivState, ivUnlock, llItem, tvClassName);
    }
    // id holds the failed lookup, since each id is assigned right before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
