/*
 * Wraps the view tree of the recy_item_class_write_level layout, with a RelativeLayout root, two
 * image views and rlItem, which aliases the root. Its fields and bind steps mirror the level item
 * binding but inflate a different layout resource. Callers get an instance from inflate or bind,
 * and bind throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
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

public final class RecyItemClassWriteLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlItem;

  private RecyItemClassWriteLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItem, @NonNull ImageView ivLocation, @NonNull RelativeLayout rlItem) {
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
  public static RecyItemClassWriteLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemClassWriteLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView on the next lines, so attachToParent set to true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.recy_item_class_write_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemClassWriteLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is iv_item, then iv_location; id keeps the last one tried, so a break reports
    // exactly the view that returned null.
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

      // rlItem needs no lookup because it is the root cast to RelativeLayout, and it shares
      // identity with getRoot().
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new RecyItemClassWriteLevelBinding((RelativeLayout) rootView, ivItem, ivLocation,
          rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
