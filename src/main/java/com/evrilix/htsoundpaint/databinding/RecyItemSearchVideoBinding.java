/*
 * Binds the recy_item_search_video row, a LinearLayout root with one ImageView under
 * iv_theme_book. Both inflate overloads lead into bind. bind returns the holder when that image is
 * found and otherwise throws a NullPointerException carrying its resource name. Its fields match
 * the audio row binding one for one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of recy_item_search_video, looked up once in bind.
 */
public final class RecyItemSearchVideoBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast to LinearLayout only after the image lookup
   * succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThemeBook;

  private RecyItemSearchVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThemeBook) {
    this.rootView = rootView;
    this.ivThemeBook = ivThemeBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding happens below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSearchVideoBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_theme_book;
      ImageView ivThemeBook = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBook == null) {
        break missingId;
      }

      return new RecyItemSearchVideoBinding((LinearLayout) rootView, ivThemeBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
