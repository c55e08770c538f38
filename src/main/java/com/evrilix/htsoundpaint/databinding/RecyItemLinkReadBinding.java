/*
 * Keeps direct references to the three image views of the recy_item_link_read layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up each child by ID in a fixed order and builds the instance, or throws naming the
 * first ID it could not find. Callers holding an already inflated view can call bind directly, and
 * getRoot hands back the root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLinkReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLinkReadState;

  private RecyItemLinkReadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLink, @NonNull ImageView ivLinkReadState) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLink = ivLink;
    this.ivLinkReadState = ivLinkReadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLinkReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLinkReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below attaches when asked; passing
    // the parent still lets the inflater build layout params for it. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.recy_item_link_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLinkReadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // exception below names the first missing view in the order checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_link_read_state;
      ImageView ivLinkReadState = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkReadState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new RecyItemLinkReadBinding((ConstraintLayout) rootView, ivArrow, ivLink,
          ivLinkReadState);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
