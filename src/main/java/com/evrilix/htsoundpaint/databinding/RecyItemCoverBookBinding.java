/*
 * Binds the recy_item_cover_book layout, whose root is a ConstraintLayout, to three child views
 * plus the root itself. inflate builds the tree and passes the root to bind. bind looks up
 * iv_freed, iv_item_cover and tv_item_booknum in that order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class RecyItemCoverBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * The root view itself, assigned in bind; identical to rootView.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  private RecyItemCoverBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFreed,
      @NonNull ImageView ivItemCover, @NonNull ConstraintLayout llItemRecommend,
      @NonNull TextView tvItemBooknum) {
    this.rootView = rootView;
    this.ivFreed = ivFreed;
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
  public static RecyItemCoverBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCoverBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root and parent only shapes its
    // layout params; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_cover_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCoverBookBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id on that view, skipping the return below.
    missingId: {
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

      // Cast instead of looked up because findChildViewById does not match the root, which carries
      // this id.
      ConstraintLayout llItemRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      return new RecyItemCoverBookBinding((ConstraintLayout) rootView, ivFreed, ivItemCover,
          llItemRecommend, tvItemBooknum);
    }
    // Builds the message from the resource name of the last id tried, e.g. iv_item_cover when
    // iv_freed was found but iv_item_cover was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
