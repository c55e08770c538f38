/*
 * Binds the recy_item_card layout, a RelativeLayout root holding a card image and a mask image.
 * The inflate overloads build the tree and hand it to bind. bind finds both images by ID and uses
 * the root itself as layoutItem, then fails with a NullPointerException naming the first missing
 * ID.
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

public final class RecyItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivMask;

  /**
   * Same view as the root, assigned without an ID lookup.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  private RecyItemCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivMask, @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivMask = ivMask;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.recy_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_card then iv_mask. If both are missing, only iv_card is reported,
    // because the first break leaves id there.
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before the
      // constructor runs.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new RecyItemCardBinding((RelativeLayout) rootView, ivCard, ivMask, layoutItem);
    }
    // id still holds the last ID tried, and that ID is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
