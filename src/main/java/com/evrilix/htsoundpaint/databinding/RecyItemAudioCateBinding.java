/*
 * Binds the recy_item_audio_cate layout, exposing its ConstraintLayout root and a single TextView,
 * tvCate. inflate builds the tree and calls bind, which requires tvCate to exist under the root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemAudioCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCate;

  private RecyItemAudioCateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCate) {
    this.rootView = rootView;
    this.tvCate = tvCate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemAudioCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemAudioCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lends LayoutParams, and attachment,
    // if asked for, follows.
    View root = inflater.inflate(R.layout.recy_item_audio_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemAudioCateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cate;
      // A view with id tv_cate that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though tvCate was
      // found.
      return new RecyItemAudioCateBinding((ConstraintLayout) rootView, tvCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
