/*
 * Binds the item_book_operate layout, whose LinearLayout root holds two ImageViews, a FrameLayout
 * and a TextView. bind resolves the required children one at a time in field order and throws on
 * the first absent ID. The error therefore names only that ID, even if several are missing. The
 * root is exposed twice, as rootView through getRoot and as the public llItem field.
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

public final class ItemBookOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final FrameLayout layoutIcon;

  /**
   * The same object as rootView. It is taken by casting the root rather than by lookup, because
   * findChildViewById searches only below the root and would return null for the root's own ID.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvOperationName;

  /**
   * Private and reached only from bind, after each child has passed its null check.
   */
  private ItemBookOperateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemIcon,
      @NonNull ImageView ivMask, @NonNull FrameLayout layoutIcon, @NonNull LinearLayout llItem,
      @NonNull TextView tvOperationName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivMask = ivMask;
    this.layoutIcon = layoutIcon;
    this.llItem = llItem;
    this.tvOperationName = tvOperationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; inflate
    // itself is always told not to attach.
    View root = inflater.inflate(R.layout.item_book_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookOperateBinding bind(@NonNull View rootView) {
    // The lookups run in this order. If both iv_item_icon and iv_mask were missing, only
    // iv_item_icon would appear in the exception.
    ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, R.id.iv_item_icon);
    if (ivItemIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_item_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivMask = ViewBindings.findChildViewById(rootView, R.id.iv_mask);
    if (ivMask == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_mask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Each lookup also casts to the field's type, so a view with this ID that is not a FrameLayout
    // throws ClassCastException instead of returning null.
    FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, R.id.layout_icon);
    if (layoutIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the ll_item layout
    LinearLayout llItem = (LinearLayout) rootView;

    // This lookup runs after the root cast, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_operation_name is checked.
    TextView tvOperationName = ViewBindings.findChildViewById(rootView, R.id.tv_operation_name);
    if (tvOperationName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_operation_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again and passed alongside llItem, so both fields refer to one
    // LinearLayout.
    return new ItemBookOperateBinding((LinearLayout) rootView, ivItemIcon, ivMask, layoutIcon,
        llItem, tvOperationName);
  }
}
