/*
 * Binds the dialog_preview layout, exposing a PhotoView image and a HomeActivityJzvdStd view under
 * a ConstraintLayout root. bind requires both ids, looking up iv_scale first and then jzvdStd, and
 * throws naming whichever is missing first. The inflate overloads create the tree and delegate to
 * bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.home.ui.HomeActivityJzvdStd;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivScale;

  @NonNull
  public final HomeActivityJzvdStd jzvdStd;

  private DialogPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView ivScale,
      @NonNull HomeActivityJzvdStd jzvdStd) {
    this.rootView = rootView;
    this.ivScale = ivScale;
    this.jzvdStd = jzvdStd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent only when asked, so bind works
    // the same way in both cases.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_scale;
      PhotoView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      HomeActivityJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // Both views are present in any built binding. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogPreviewBinding((ConstraintLayout) rootView, ivScale, jzvdStd);
    }
    // If iv_scale is missing, jzvdStd is never searched and id names iv_scale in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
