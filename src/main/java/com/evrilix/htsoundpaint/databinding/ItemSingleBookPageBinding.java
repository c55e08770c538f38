/*
 * Holds typed references to the views of the single-book-page layout: a PhotoView, a LinearLayout
 * and the FrameLayout root. Both inflate overloads read the layout and pass its root to bind. bind
 * finds each required child by ID, casts it and builds the holder, or throws a
 * NullPointerException that names the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSingleBookPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView first;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout layoutItem;

  private ItemSingleBookPageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView first,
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
  public static ItemSingleBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its LayoutParams apply, and the add is left
    // to the next step. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_single_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleBookPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.first;
      PhotoView first = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // This cast, and the matching one in the constructor call, throw ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.layout_item;
      LinearLayout layoutItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      return new ItemSingleBookPageBinding((FrameLayout) rootView, first, framelayout, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
