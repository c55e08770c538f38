/*
 * Binds the recy_item_library_read layout, a ConstraintLayout root with three ImageViews and one
 * TextView, to typed fields. Both inflate overloads end in bind. bind resolves each child in
 * order, reuses the root as llItemRecommend, and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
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

public final class RecyItemLibraryReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemBorder;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  private RecyItemLibraryReadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFreed,
      @NonNull ImageView ivItemBorder, @NonNull ImageView ivItemCover,
      @NonNull ConstraintLayout llItemRecommend, @NonNull TextView tvItemBooknum) {
    this.rootView = rootView;
    this.ivFreed = ivFreed;
    this.ivItemBorder = ivItemBorder;
    this.ivItemCover = ivItemCover;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLibraryReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibraryReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.recy_item_library_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibraryReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // For example, if iv_item_border is missing, the block breaks with id equal to
    // R.id.iv_item_border, skipping iv_item_cover and tv_item_booknum.
    missingId: {
      id = R.id.iv_freed;
      ImageView ivFreed = ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }

      id = R.id.iv_item_border;
      ImageView ivItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBorder == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is used directly; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout llItemRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      return new RecyItemLibraryReadBinding((ConstraintLayout) rootView, ivFreed, ivItemBorder,
          ivItemCover, llItemRecommend, tvItemBooknum);
    }
    // Reached only via break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
