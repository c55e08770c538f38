/*
 * Binds the recy_item_library_sort layout to typed fields for its ten child views. inflate creates
 * the view tree from the resource, and bind checks that every expected child is present before
 * constructing the binding. A missing child stops binding with a NullPointerException that names
 * its resource ID. The root must be a ConstraintLayout, since the root is also exposed as llItem.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLibrarySortBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemBorder;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which guarantees that all ten references are
   * non-null.
   */
  private RecyItemLibrarySortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull ImageView ivCover, @NonNull ImageView ivFreed,
      @NonNull ImageView ivItemBorder, @NonNull ImageView ivItemCover,
      @NonNull ConstraintLayout llItem, @NonNull Space space1, @NonNull TextView tvIntro,
      @NonNull TextView tvItemBooknum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.ivItemBorder = ivItemBorder;
    this.ivItemCover = ivItemCover;
    this.llItem = llItem;
    this.space1 = space1;
    this.tvIntro = tvIntro;
    this.tvItemBooknum = tvItemBooknum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLibrarySortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller adds the returned root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibrarySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent rather than the row's own root.
    View root = inflater.inflate(R.layout.recy_item_library_sort, parent, false);
    // Manual attach after inflation; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibrarySortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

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

      // llItem aliases the root. A layout whose root is another view type throws
      // ClassCastException at this cast.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same object as
      // llItem.
      return new RecyItemLibrarySortBinding((ConstraintLayout) rootView, guideLeft, ivCover, ivFreed,
          ivItemBorder, ivItemCover, llItem, space1, tvIntro, tvItemBooknum, tvName);
    }
    // id keeps the last ID assigned before the break, so the message names exactly the child that
    // was not found, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
