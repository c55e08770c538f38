/*
 * Holds the views of the recy_item_three_audio layout: a ConstraintLayout root, three image views
 * and three text views. Both inflate forms build the tree and call bind. bind looks up the six
 * children one by one in the written order and exposes the root a second time as llItemRecommend.
 * It constructs the binding only when nothing is missing; the first absent child aborts with a
 * NullPointerException naming its id and leaves later ids unchecked.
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

public final class RecyItemThreeAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * Refers to the same ConstraintLayout object as rootView, so this field and getRoot give one
   * view.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemNavName;

  @NonNull
  public final TextView tvItemSubName;

  private RecyItemThreeAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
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
  public static RecyItemThreeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemThreeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_three_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemThreeAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_freed;
      ImageView ivFreed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      ImageView ivItemCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // The root is cast here, after three lookups and before the text lookups, so a root of
      // another type throws ClassCastException only once iv_cover, iv_freed and iv_item_cover have
      // been found.
      ConstraintLayout llItemRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_name;
      TextView tvItemNavName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavName == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_name;
      TextView tvItemSubName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and both casts yield the same
      // object.
      return new RecyItemThreeAudioBinding((ConstraintLayout) rootView, ivCover, ivFreed,
          ivItemCover, llItemRecommend, tvItemBooknum, tvItemNavName, tvItemSubName);
    }
    // For a missing tv_item_nav_name, id still holds R.id.tv_item_nav_name when the block is left,
    // and the message ends in its resource name of the form package:id/tv_item_nav_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
