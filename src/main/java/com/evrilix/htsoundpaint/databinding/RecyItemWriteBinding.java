/*
 * Binds recy_item_write, a RelativeLayout item holding two image views. inflate builds the tree
 * and passes its root to bind. bind looks up iv_pic and then iv_sel and throws a
 * NullPointerException naming the first one absent; if both are found, it returns the binding with
 * the root also exposed as llItem.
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

public final class RecyItemWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final RelativeLayout llItem;

  private RecyItemWriteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivSel, @NonNull RelativeLayout llItem) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSel = ivSel;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item view that bind needs; attaching happens
    // below only if requested.
    View root = inflater.inflate(R.layout.recy_item_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemWriteBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // iv_pic is checked first, so if both images are missing, the error names iv_pic.
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException only after both children are found.
      RelativeLayout llItem = (RelativeLayout) rootView;

      return new RecyItemWriteBinding((RelativeLayout) rootView, ivPic, ivSel, llItem);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
