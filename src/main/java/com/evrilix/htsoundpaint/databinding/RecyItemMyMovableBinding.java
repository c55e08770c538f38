/*
 * Gives typed access to the views of the recy_item_my_movable row layout, whose ConstraintLayout
 * root holds two guidelines, three images, two texts and two plain views. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up the nine children by id in a fixed
 * order. It either returns a binding that holds all of them or throws an exception naming the
 * first id it cannot find. Callers then read the public fields instead of searching the view tree
 * again.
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
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemMyMovableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLookDetail;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private RecyItemMyMovableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivCover,
      @NonNull ImageView ivLookDetail, @NonNull ImageView ivState, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull View viewBg, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivCover = ivCover;
    this.ivLookDetail = ivLookDetail;
    this.ivState = ivState;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemMyMovableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_* attributes, and the row is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemMyMovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match the parent's type.
    // Attachment is always off here and done by hand below, so the row root, not the parent,
    // reaches bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_my_movable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemMyMovableBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if iv_cover is absent, guide_left and guide_right succeed, id becomes iv_cover
    // and the error names that resource. Only a pass with no misses reaches the return.
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_look_detail;
      ImageView ivLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivLookDetail == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new RecyItemMyMovableBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivCover, ivLookDetail, ivState, tvDate, tvName, viewBg, viewSpace);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
