/*
 * Binds the recy_item_link layout, whose root is a LinearLayout, to six typed fields. inflate
 * creates the views and delegates to bind. bind resolves five child IDs in a fixed order and
 * reuses the root as llItem, then builds the binding or throws with the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLinkBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; llItem points to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout in the layout; the lookup in bind expects exactly this type at img_block.
   */
  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLinkName;

  /**
   * Only bind calls this, after all lookups have succeeded.
   */
  private RecyItemLinkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imgBlock,
      @NonNull ImageView ivClass, @NonNull ImageView ivMask, @NonNull ImageView ivStar,
      @NonNull LinearLayout llItem, @NonNull TextView tvLinkName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivMask = ivMask;
    this.ivStar = ivStar;
    this.llItem = llItem;
    this.tvLinkName = tvLinkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation, so the call returns the row root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.recy_item_link, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.img_block;
      FrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Aliases the root rather than searching for it; a root of another type fails here with
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_link_name;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      return new RecyItemLinkBinding((LinearLayout) rootView, imgBlock, ivClass, ivMask, ivStar,
          llItem, tvLinkName);
    }
    // id holds the ID that failed; its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
