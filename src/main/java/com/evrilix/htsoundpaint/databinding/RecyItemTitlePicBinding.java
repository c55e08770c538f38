/*
 * Binds recy_item_title_pic: a FrameLayout root, exposed both as the root and as layoutItem, and
 * one image view. inflate builds the tree and calls bind. bind requires iv_title beneath the root
 * and otherwise throws a NullPointerException naming that id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemTitlePicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final FrameLayout layoutItem;

  private RecyItemTitlePicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTitle,
      @NonNull FrameLayout layoutItem) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemTitlePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemTitlePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_title_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemTitlePicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root is cast here after iv_title is found, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout layoutItem = (FrameLayout) rootView;

      return new RecyItemTitlePicBinding((FrameLayout) rootView, ivTitle, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
