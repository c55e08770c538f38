/*
 * Wraps the recy_item_scroll layout, a LinearLayout root that contains a RecyclerView. It exposes
 * the root a second time as layoutItem and the list as partRecycleview. Both inflate overloads end
 * in bind, which throws when part_recycleview is absent.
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

public final class RecyItemScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by casting instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RecyclerView partRecycleview;

  private RecyItemScrollBinding(@NonNull LinearLayout rootView,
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
  public static RecyItemScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root joins it through addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemScrollBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // The cast runs first and part_recycleview is the only lookup, so a break always reports that
    // ID, while a root that is not a LinearLayout throws ClassCastException instead.
    missingId: {
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (partRecycleview == null) {
        break missingId;
      }

      return new RecyItemScrollBinding((LinearLayout) rootView, layoutItem, partRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
