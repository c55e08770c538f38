/*
 * Binds the item_cate_block layout, a LinearLayout root with one required TextView, tvCateBlock.
 * An inflate overload builds the view tree, attaches it to a parent only on request and passes its
 * root to bind, which finds the TextView by ID and builds the binding, throwing if it is missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemCateBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by ID, so it is always a child view and never the root.
   */
  @NonNull
  public final TextView tvCateBlock;

  private ItemCateBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCateBlock) {
    this.rootView = rootView;
    this.tvCateBlock = tvCateBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is invoked on it
    // without a check.
    View root = inflater.inflate(R.layout.item_cate_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateBlockBinding bind(@NonNull View rootView) {
    // Yields null when the root is not a ViewGroup or has no descendant with this ID; both cases
    // end in the exception below.
    TextView tvCateBlock = ViewBindings.findChildViewById(rootView, R.id.tv_cate_block);
    if (tvCateBlock == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_cate_block);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ItemCateBlockBinding((LinearLayout) rootView, tvCateBlock);
  }
}
