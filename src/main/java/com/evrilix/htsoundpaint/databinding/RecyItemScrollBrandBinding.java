/*
 * Holds the same two fields as RecyItemScrollBinding, a LinearLayout root reused as layoutItem and
 * a RecyclerView, but inflates and binds the recy_item_scroll_brand layout. Both inflate overloads
 * end in bind, which fails when part_recycleview is missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemScrollBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, filled in by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RecyclerView partRecycleview;

  private RecyItemScrollBrandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull RecyclerView partRecycleview) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.partRecycleview = partRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemScrollBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemScrollBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root its layout parameters, and
    // the caller's flag alone decides the addView below.
    View root = inflater.inflate(R.layout.recy_item_scroll_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemScrollBrandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // A root that is not a LinearLayout throws ClassCastException right here; otherwise the only
    // possible failure is the part_recycleview lookup.
    missingId: {
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (partRecycleview == null) {
        break missingId;
      }

      // Reached only when part_recycleview was found, so both fields of the returned holder are
      // non-null.
      return new RecyItemScrollBrandBinding((LinearLayout) rootView, layoutItem, partRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
