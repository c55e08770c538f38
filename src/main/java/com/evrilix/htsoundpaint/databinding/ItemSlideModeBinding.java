/*
 * Holds typed references to the slide-mode item layout: one ImageView and the RelativeLayout root.
 * inflate reads the layout and hands the root to bind. bind checks for the required child, casts
 * it, and either builds the holder or throws a NullPointerException naming the missing ID.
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

public final class ItemSlideModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout layoutItem;

  private ItemSlideModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImage,
      @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slide_mode, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideModeBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_image;
      // The cast throws ClassCastException if the view carrying this ID is not an ImageView.
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // layoutItem is the root itself, not a looked-up child, so it can never be reported missing
      // and always equals rootView.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new ItemSlideModeBinding((RelativeLayout) rootView, bannerImage, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
