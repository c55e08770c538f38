/*
 * Binds the recy_item_library_cover layout to typed fields for four ImageViews and one TextView
 * inside a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * resolves each child, takes the root itself as llItemRecommend, and either returns the binding or
 * throws a NullPointerException naming the first missing ID.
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

public final class RecyItemLibraryCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemBorder;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ImageView ivReadState;

  /**
   * Holds the root itself, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  private RecyItemLibraryCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFreed,
      @NonNull ImageView ivItemBorder, @NonNull ImageView ivItemCover,
      @NonNull ImageView ivReadState, @NonNull ConstraintLayout llItemRecommend,
      @NonNull TextView tvItemBooknum) {
    this.rootView = rootView;
    this.ivFreed = ivFreed;
    this.ivItemBorder = ivItemBorder;
    this.ivItemCover = ivItemCover;
    this.ivReadState = ivReadState;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLibraryCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibraryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater never adds the view itself;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recy_item_library_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibraryCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Example: a layout missing iv_read_state passes the first three checks, breaks with id set to
    // R.id.iv_read_state, and never reaches the root cast or tv_item_booknum.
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

      id = R.id.iv_read_state;
      ImageView ivReadState = ViewBindings.findChildViewById(rootView, id);
      if (ivReadState == null) {
        break missingId;
      }

      // The root doubles as llItemRecommend and must be a ConstraintLayout, otherwise this cast
      // throws ClassCastException.
      ConstraintLayout llItemRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      return new RecyItemLibraryCoverBinding((ConstraintLayout) rootView, ivFreed, ivItemBorder,
          ivItemCover, ivReadState, llItemRecommend, tvItemBooknum);
    }
    // getResourceName produces the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
