/*
 * Binds the recy_item_library_audio layout, whose ConstraintLayout root holds four ImageViews and
 * three TextViews, to typed fields. Calls flow from either inflate overload into bind. bind
 * resolves each child by ID, reuses the root as llItemRecommend, and either builds the binding or
 * throws a NullPointerException carrying the missing view's resource name. Fields are final and
 * set only by the private constructor, so a binding never changes which views it refers to.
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

public final class RecyItemLibraryAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemBorder;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * Not a child: bind assigns the root view here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemNavName;

  @NonNull
  public final TextView tvItemSubName;

  private RecyItemLibraryAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFreed, @NonNull ImageView ivItemBorder, @NonNull ImageView ivItemCover,
      @NonNull ConstraintLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemNavName, @NonNull TextView tvItemSubName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.ivItemBorder = ivItemBorder;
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
  public static RecyItemLibraryAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where getRoot is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibraryAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the attach below happens exactly once;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_library_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibraryAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Lookups run in a fixed order, so when iv_cover and tv_item_booknum are both absent, only
    // iv_cover is reported, because id still holds R.id.iv_cover at the break.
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

      // The cast happens before the text lookups, so a wrongly typed root fails with
      // ClassCastException even if later children are missing.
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

      return new RecyItemLibraryAudioBinding((ConstraintLayout) rootView, ivCover, ivFreed,
          ivItemBorder, ivItemCover, llItemRecommend, tvItemBooknum, tvItemNavName, tvItemSubName);
    }
    // Reached only through a break, because the block otherwise ends in return, so id always names
    // a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
