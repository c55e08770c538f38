/*
 * Binds include_nav_part_chinese, a LinearLayout root holding three ImageViews, to typed fields.
 * inflate builds the tree and passes it to bind, which resolves the three IDs in order and builds
 * the object only when all exist. If one is missing, binding ends with a NullPointerException
 * naming its resource.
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

public final class IncludeNavPartChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChineseAblum1;

  @NonNull
  public final ImageView ivChineseAblum2;

  @NonNull
  public final ImageView ivChineseAblum3;

  private IncludeNavPartChineseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChineseAblum1, @NonNull ImageView ivChineseAblum2,
      @NonNull ImageView ivChineseAblum3) {
    this.rootView = rootView;
    this.ivChineseAblum1 = ivChineseAblum1;
    this.ivChineseAblum2 = ivChineseAblum2;
    this.ivChineseAblum3 = ivChineseAblum3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavPartChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavPartChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root rather than the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_nav_part_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavPartChineseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error path, with id holding the ID that failed.
    missingId: {
      id = R.id.iv_chinese_ablum1;
      ImageView ivChineseAblum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseAblum1 == null) {
        break missingId;
      }

      // Order matters for the report: if both iv_chinese_ablum2 and iv_chinese_ablum3 are missing,
      // the message names only iv_chinese_ablum2.
      id = R.id.iv_chinese_ablum2;
      ImageView ivChineseAblum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseAblum2 == null) {
        break missingId;
      }

      id = R.id.iv_chinese_ablum3;
      ImageView ivChineseAblum3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseAblum3 == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed; it throws ClassCastException if the
      // root is not a LinearLayout.
      return new IncludeNavPartChineseBinding((LinearLayout) rootView, ivChineseAblum1,
          ivChineseAblum2, ivChineseAblum3);
    }
    // getResourceName gives the package:id/entry form, so a missing first image yields a message
    // ending in id/iv_chinese_ablum1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
