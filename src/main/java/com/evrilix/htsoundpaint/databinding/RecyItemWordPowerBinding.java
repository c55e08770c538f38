/*
 * Binds recy_item_word_power, a RelativeLayout item holding four image views and an inner
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind looks up five
 * children by id in a set order and throws a NullPointerException naming the first one absent;
 * only when all five are found does it build the binding. llItem is not searched for, because it
 * is the root itself, so llItem and getRoot return the same object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemWordPowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultUnlock;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final RelativeLayout llItem;

  private RecyItemWordPowerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultUnlock, @NonNull ImageView ivLand, @NonNull ImageView ivSel,
      @NonNull ImageView ivUnlock, @NonNull RelativeLayout llContainer,
      @NonNull RelativeLayout llItem) {
    this.rootView = rootView;
    this.ivDefaultUnlock = ivDefaultUnlock;
    this.ivLand = ivLand;
    this.ivSel = ivSel;
    this.ivUnlock = ivUnlock;
    this.llContainer = llContainer;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemWordPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemWordPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item's own view and bind receives it rather
    // than parent.
    View root = inflater.inflate(R.layout.recy_item_word_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemWordPowerBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // Checked in this order: if iv_sel and ll_container are both missing, the block exits at
      // iv_sel and the message names iv_sel.
      id = R.id.iv_default_unlock;
      ImageView ivDefaultUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultUnlock == null) {
        break missingId;
      }

      id = R.id.iv_land;
      ImageView ivLand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLand == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Taken after all five lookups have succeeded, so a root of the wrong type throws a
      // ClassCastException only once every child has been found.
      RelativeLayout llItem = (RelativeLayout) rootView;

      return new RecyItemWordPowerBinding((RelativeLayout) rootView, ivDefaultUnlock, ivLand, ivSel,
          ivUnlock, llContainer, llItem);
    }
    // id still holds the lookup that failed, since each id is assigned right before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
