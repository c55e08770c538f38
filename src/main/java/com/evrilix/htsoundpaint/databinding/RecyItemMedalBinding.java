/*
 * Binds the medal list item, rooted in a LinearLayout, to its medal image and name text, and
 * exposes the root itself as llItem. bind looks up iv_medal and tv_medal_name and throws a
 * NullPointerException with the missing view's resource name. inflate builds the view tree and
 * passes it to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Same object as the root view, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMedalName;

  private RecyItemMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedal,
      @NonNull LinearLayout llItem, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.llItem = llItem;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static RecyItemMedalBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // The cast sits between the two required checks, so a root that is not a LinearLayout throws
      // ClassCastException only after iv_medal is found.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new RecyItemMedalBinding((LinearLayout) rootView, ivMedal, llItem, tvMedalName);
    }
    // Reached only by a break, so id is R.id.iv_medal or R.id.tv_medal_name, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added to parent by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recy_item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
