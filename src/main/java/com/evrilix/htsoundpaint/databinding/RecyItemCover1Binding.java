/*
 * Wraps the recy_item_cover1 layout, whose root is a single ImageView, in a binding. inflate hands
 * the inflated root to bind, which exposes that same view both as the root and as ivItemCover, so
 * no child lookup is needed.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;

public final class RecyItemCover1Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemCover;

  private RecyItemCover1Binding(@NonNull ImageView rootView, @NonNull ImageView ivItemCover) {
    this.rootView = rootView;
    this.ivItemCover = ivItemCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCover1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCover1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ImageView itself, not parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_cover1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCover1Binding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so without this check a null root would produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivItemCover = (ImageView) rootView;

    return new RecyItemCover1Binding((ImageView) rootView, ivItemCover);
  }
}
