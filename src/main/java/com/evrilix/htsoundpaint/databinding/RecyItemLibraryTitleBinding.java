/*
 * Binds the recy_item_library_title layout to five typed fields. inflate builds the views from the
 * resource and hands the root to bind. bind finds four children by ID, aliases the
 * ConstraintLayout root as layoutItem, and throws naming any child that is not found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLibraryTitleBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvDes;

  /**
   * Typed as plain View, so whatever widget has the view_space ID satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private RecyItemLibraryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevel, @NonNull ImageView ivPlan,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvDes, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivPlan = ivPlan;
    this.layoutItem = layoutItem;
    this.tvDes = tvDes;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLibraryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibraryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row root and the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.recy_item_library_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibraryTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      // layoutItem is the root itself, not a looked-up child; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new RecyItemLibraryTitleBinding((ConstraintLayout) rootView, ivLevel, ivPlan,
          layoutItem, tvDes, viewSpace);
    }
    // Uses the ID that failed last, e.g. a missing tv_des yields a message ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
