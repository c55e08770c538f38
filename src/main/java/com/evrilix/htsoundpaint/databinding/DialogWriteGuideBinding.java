/*
 * Holds references to the dialog_write_guide views: two SVGAImageView children looked up by id,
 * and the FrameLayout root, exposed both as the root and as layoutContainer. bind fails with a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout
 * detached and then call bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed handles to the views of dialog_write_guide, looked up once in bind.
 */
public final class DialogWriteGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView ivFirst;

  @NonNull
  public final SVGAImageView ivSecond;

  @NonNull
  public final FrameLayout layoutContainer;

  private DialogWriteGuideBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView ivFirst, @NonNull SVGAImageView ivSecond, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    // layoutContainer and rootView refer to the same object.
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_write_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteGuideBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_first;
      SVGAImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      SVGAImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      // The container is the root itself, which the child lookup does not search, so it is taken
      // by a cast instead.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      return new DialogWriteGuideBinding((FrameLayout) rootView, ivFirst, ivSecond, layoutContainer);
    }
    // Only iv_first or iv_second can be reported here, since those are the only lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
