/*
 * Gives typed access to the recy_item_spell_link layout, whose root is a FrameLayout. inflate
 * builds the tree and hands it to bind. bind looks up six required children, from iv_star to
 * view_item, and returns a binding or throws a NullPointerException naming the first absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemSpellLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvStarTotal;

  /**
   * viewItem is not the root under another name. It is a FrameLayout found among the root's
   * descendants, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout viewItem;

  private RecyItemSpellLinkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStar,
      @NonNull ImageView ivUnlock, @NonNull LinearLayout layoutStar,
      @NonNull TextView tvStarCount, @NonNull TextView tvStarTotal,
      @NonNull FrameLayout viewItem) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.ivUnlock = ivUnlock;
    this.layoutStar = layoutStar;
    this.tvStarCount = tvStarCount;
    this.tvStarTotal = tvStarTotal;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSpellLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSpellLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_spell_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSpellLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.layout_star;
      // Inferred cast: a view with id layout_star that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_star_total;
      TextView tvStarTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTotal == null) {
        break missingId;
      }

      id = R.id.view_item;
      // Searched for like the others. The child search does not match the root, so an id set only
      // on the root FrameLayout would not satisfy this check.
      FrameLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      return new RecyItemSpellLinkBinding((FrameLayout) rootView, ivStar, ivUnlock, layoutStar,
          tvStarCount, tvStarTotal, viewItem);
    }
    // For example, if tv_star_total is absent, the fifth check breaks out and the message names
    // it; view_item is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
