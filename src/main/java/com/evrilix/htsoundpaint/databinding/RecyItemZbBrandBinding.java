/*
 * Wraps the inflated recy_item_zb_brand layout in an object whose public fields point at its two
 * images and two relative layouts, so callers avoid repeated view lookups. A caller either uses an
 * inflate overload, which builds the hierarchy and passes it to bind, or hands an already-inflated
 * view straight to bind. bind resolves every required child or throws, so an instance exists only
 * with every field set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemZbBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLock;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlNotLock;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private RecyItemZbBrandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivLock, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlNotLock) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLock = ivLock;
    this.rlItem = rlItem;
    this.rlNotLock = rlNotLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemZbBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the view
    // is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemZbBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops LayoutInflater from attaching, so the parent only supplies
    // LayoutParams and attachment is left to attachToParent; when that flag is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.recy_item_zb_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemZbBrandBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the identifier that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so rlItem is the root itself,
      // taken by cast; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_not_lock;
      RelativeLayout rlNotLock = ViewBindings.findChildViewById(rootView, id);
      if (rlNotLock == null) {
        break missingId;
      }

      return new RecyItemZbBrandBinding((RelativeLayout) rootView, ivItem, ivLock, rlItem,
          rlNotLock);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/iv_lock, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
