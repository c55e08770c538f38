/*
 * Binds the item_double_book_page layout: a FrameLayout root holding two ImageViews, first and
 * second, and a LinearLayout, layoutItem. bind checks the three children by ID in order and throws
 * on the first missing one. The root is stored twice, as rootView and as the public framelayout
 * field. An inflate overload or a caller's existing view feeds bind, which is the single place the
 * binding is built.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemDoubleBookPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView first;

  /**
   * The same view as rootView. It is taken by casting the root because findChildViewById skips the
   * root and would not find its own ID.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ImageView second;

  /**
   * Private; only bind calls it, after checking every child.
   */
  private ItemDoubleBookPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView first,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout layoutItem,
      @NonNull ImageView second) {
    this.rootView = rootView;
    this.first = first;
    this.framelayout = framelayout;
    this.layoutItem = layoutItem;
    this.second = second;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_double_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleBookPageBinding bind(@NonNull View rootView) {
    // The first lookup. If first and second were both absent, only first would be reported.
    ImageView first = ViewBindings.findChildViewById(rootView, R.id.first);
    if (first == null) {
      String missingId = rootView.getResources().getResourceName(R.id.first);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the framelayout layout
    FrameLayout framelayout = (FrameLayout) rootView;

    LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, R.id.layout_item);
    if (layoutItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView second = ViewBindings.findChildViewById(rootView, R.id.second);
    if (second == null) {
      String missingId = rootView.getResources().getResourceName(R.id.second);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed both as rootView and as framelayout, so the two fields refer to one
    // object.
    return new ItemDoubleBookPageBinding((FrameLayout) rootView, first, framelayout, layoutItem,
        second);
  }
}
