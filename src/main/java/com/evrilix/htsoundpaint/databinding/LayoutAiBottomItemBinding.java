/*
 * Holds typed references to the AI bottom item: an ImageView, a FrameLayout and the LinearLayout
 * root. inflate reads the layout and passes the root to bind. bind looks up both children in order
 * and builds the holder only if both are present. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout layoutImg;

  private LayoutAiBottomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull FrameLayout layoutImg) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutImg = layoutImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_bottom_item, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiBottomItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This lookup runs only after img_icon is found, so when both views are absent, img_icon is
      // the one reported.
      id = R.id.layout_img;
      FrameLayout layoutImg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new LayoutAiBottomItemBinding((LinearLayout) rootView, imgIcon, layoutImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
