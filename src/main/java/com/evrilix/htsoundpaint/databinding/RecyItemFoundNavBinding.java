/*
 * Binds the recy_item_found_nav layout, exposing its root, one guideline, one image and two text
 * views as final fields. inflate builds the tree and passes the root to bind, which checks four
 * children by ID and throws on the first one absent. The root also appears as llItem.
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
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemFoundNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final ImageView ivNav;

  /**
   * Refers to the root itself, the same object that getRoot returns, because bind assigns it from
   * the cast root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvNavDes;

  @NonNull
  public final TextView tvNavLabel;

  private RecyItemFoundNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull ImageView ivNav, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvNavDes, @NonNull TextView tvNavLabel) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.ivNav = ivNav;
    this.llItem = llItem;
    this.tvNavDes = tvNavDes;
    this.tvNavLabel = tvNavLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemFoundNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemFoundNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by inflate itself, so the method below decides attachment and bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.recy_item_found_nav, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemFoundNavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      // Cast without any ID check, so a root of another type throws ClassCastException here, once
      // guide_left and iv_nav have been found.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_nav_des;
      TextView tvNavDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDes == null) {
        break missingId;
      }

      id = R.id.tv_nav_label;
      TextView tvNavLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavLabel == null) {
        break missingId;
      }

      return new RecyItemFoundNavBinding((ConstraintLayout) rootView, guideLeft, ivNav, llItem,
          tvNavDes, tvNavLabel);
    }
    // Example: a layout without tv_nav_label reaches this line with id equal to R.id.tv_nav_label,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
