/*
 * Wraps one inflated copy of the recy_item_library_read_sort layout and keeps its ten child views
 * in final fields, so callers can reach them without repeated lookups. Both inflate methods turn
 * the layout resource into a view tree and pass it to bind. bind resolves each required child by
 * ID and either builds the binding or throws with the name of the first missing ID. bind can also
 * be called directly on a view inflated elsewhere. The root must be a ConstraintLayout, because
 * getRoot returns it and llItem holds it again.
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

public final class RecyItemLibraryReadSortBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; llItem refers to this same object.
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
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private RecyItemLibraryReadSortBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyItemLibraryReadSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: with no parent, the inflater has no container from which to derive
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibraryReadSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is always deferred here and done by hand below, so bind receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.recy_item_library_read_sort, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibraryReadSortBinding bind(@NonNull View rootView) {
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

      // The root itself serves as llItem instead of being looked up, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException before space1 and the later IDs are
      // checked.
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

      return new RecyItemLibraryReadSortBinding((ConstraintLayout) rootView, guideLeft, ivCover,
          ivFreed, ivItemBorder, ivItemCover, llItem, space1, tvIntro, tvItemBooknum, tvName);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a name of the form package:id/entry; a missing tv_name, for example, gives a
    // message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
