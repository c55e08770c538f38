/*
 * Binds the recy_item_link_paired layout to its ConstraintLayout root and two image views. inflate
 * creates the view tree and calls bind, which requires both children and throws naming the first
 * one absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLinkPairedBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other item bindings, no alias field holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivMask;

  /**
   * Only bind calls this, once both images have been found.
   */
  private RecyItemLinkPairedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClass, @NonNull ImageView ivMask) {
    this.rootView = rootView;
    this.ivClass = ivClass;
    this.ivMask = ivMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLinkPairedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLinkPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row root comes back; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.recy_item_link_paired, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLinkPairedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups, so a wrong root type throws
      // ClassCastException here.
      return new RecyItemLinkPairedBinding((ConstraintLayout) rootView, ivClass, ivMask);
    }
    // Names the missing image by its resource name, e.g. ending in id/iv_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
