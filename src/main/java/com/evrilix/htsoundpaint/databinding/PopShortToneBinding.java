/*
 * Wraps pop_short_tone: a LinearLayout root with an ImageView, a nested LinearLayout and a
 * RecyclerView. The inflate overloads pass the new tree to bind, which looks up the three children
 * in order. bind builds the binding only if all are found, and otherwise throws with the first
 * missing id's resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopShortToneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRect;

  /**
   * A LinearLayout found by id beneath the root, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutRcv;

  @NonNull
  public final RecyclerView shortRecyclerview;

  private PopShortToneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRect,
      @NonNull LinearLayout layoutRcv, @NonNull RecyclerView shortRecyclerview) {
    this.rootView = rootView;
    this.ivRect = ivRect;
    this.layoutRcv = layoutRcv;
    this.shortRecyclerview = shortRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShortToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShortToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_short_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShortToneBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Order is iv_rect, layout_rcv, short_recyclerview. If layout_rcv is absent,
    // short_recyclerview is never looked up and the message names layout_rcv.
    missingId: {
      id = R.id.iv_rect;
      ImageView ivRect = ViewBindings.findChildViewById(rootView, id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      LinearLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.short_recyclerview;
      // The generic lookup casts at this assignment, so a non-RecyclerView with this id throws
      // ClassCastException instead of being reported as missing.
      RecyclerView shortRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shortRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopShortToneBinding((LinearLayout) rootView, ivRect, layoutRcv,
          shortRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
