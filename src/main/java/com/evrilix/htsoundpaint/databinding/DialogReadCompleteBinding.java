/*
 * Binds the dialog_read_complete layout. inflate builds the tree and passes its RelativeLayout
 * root to bind, which requires the iv_svga and layout_content children and stores the root a
 * second time as rlItem. A missing child stops binding with an exception naming its id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReadCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout rlItem;

  private DialogReadCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView ivSvga, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivSvga = ivSvga;
    this.layoutContent = layoutContent;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually, so addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_read_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view in order, iv_svga and then layout_content, is the one named in the
    // exception.
    missingId: {
      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // rlItem is the root view itself, not a looked-up child, so it and getRoot() return the same
      // object and no id check is made for it.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new DialogReadCompleteBinding((RelativeLayout) rootView, ivSvga, layoutContent, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
