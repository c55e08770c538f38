/*
 * Binds the recy_item_cover_audio layout, whose root is a ConstraintLayout, to typed fields.
 * inflate passes the inflated root to bind, which looks up six required children by id in
 * constructor-parameter order and takes the root itself as llItemRecommend. The first missing id
 * ends the lookups and is reported in a NullPointerException, so every field of a returned binding
 * is set.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCoverAudioBinding implements ViewBinding {
  /**
   * Same object as llItemRecommend; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * Set from the root in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemNavName;

  @NonNull
  public final TextView tvItemSubName;

  private RecyItemCoverAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFreed, @NonNull ImageView ivItemCover,
      @NonNull ConstraintLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemNavName, @NonNull TextView tvItemSubName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.ivItemCover = ivItemCover;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemNavName = tvItemNavName;
    this.tvItemSubName = tvItemSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCoverAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCoverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, and false makes inflate return the layout's
    // root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.recy_item_cover_audio, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCoverAudioBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, skipping
    // the return and falling through to the exception.
    missingId: {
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

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // The root holds this id and findChildViewById skips the root itself, so the root is cast
      // directly; a root of another type throws ClassCastException.
      ConstraintLayout llItemRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_name;
      TextView tvItemNavName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavName == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_name;
      TextView tvItemSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubName == null) {
        break missingId;
      }

      return new RecyItemCoverAudioBinding((ConstraintLayout) rootView, ivCover, ivFreed, ivItemCover,
          llItemRecommend, tvItemBooknum, tvItemNavName, tvItemSubName);
    }
    // Converts the numeric id to its resource name for the message; if iv_freed were missing, its
    // name, not its number, would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
