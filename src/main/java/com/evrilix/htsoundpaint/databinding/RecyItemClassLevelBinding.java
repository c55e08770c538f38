/*
 * Wraps the view tree of the recy_item_class_level layout, with a RelativeLayout root, two image
 * views and rlItem, which is the root itself. Both inflate methods end in bind, which finds the
 * two images by id and throws a NullPointerException naming the first id it cannot find. A
 * returned binding therefore has all four references set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemClassLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlItem;

  private RecyItemClassLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivLocation, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLocation = ivLocation;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemClassLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplied for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemClassLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recy_item_class_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemClassLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // iv_item is checked before iv_location, so if both are absent the message names iv_item.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // rlItem is the root cast to RelativeLayout, not a separate child, so rlItem and getRoot()
      // return the same view. A root of any other type throws ClassCastException here.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new RecyItemClassLevelBinding((RelativeLayout) rootView, ivItem, ivLocation, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
