/*
 * Binds the item_single_book_page1 layout, with a FrameLayout root, into three fields. inflate
 * builds the tree, can attach it to a parent and passes the root to bind. bind requires two
 * children, first and layout_item, and throws naming whichever is missing first. The framelayout
 * field and getRoot return the same root object.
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

public final class ItemSingleBookPage1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView first;

  /**
   * Holds the same object as rootView, so framelayout and getRoot() are interchangeable
   * references.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout layoutItem;

  private ItemSingleBookPage1Binding(@NonNull FrameLayout rootView, @NonNull ImageView first,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.first = first;
    this.framelayout = framelayout;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleBookPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleBookPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned root is the layout's FrameLayout
    // that bind expects. addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_book_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleBookPage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // The root view itself is the layout's "framelayout" view.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the root and once as framelayout, so both
      // fields refer to one view.
      return new ItemSingleBookPage1Binding((FrameLayout) rootView, first, framelayout, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
