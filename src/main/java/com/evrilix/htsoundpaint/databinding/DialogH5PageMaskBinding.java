/*
 * Binds the dialog_h5_page_mask layout to a back icon and an SVGAImageView from the svgaplayer
 * library, under a RelativeLayout root. bind looks up ic_back and then iv_svga, and throws a
 * NullPointerException naming the first one absent. Both inflate overloads end in bind.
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
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogH5PageMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  /**
   * Only the type is fixed here. bind casts the view found at iv_svga to SVGAImageView, so the
   * layout must declare that class or a subclass.
   */
  @NonNull
  public final SVGAImageView ivSvga;

  private DialogH5PageMaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull SVGAImageView ivSvga) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivSvga = ivSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5PageMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5PageMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. Pass a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_h5_page_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5PageMaskBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // With both views absent, id is left at R.id.ic_back, because the iv_svga search is never
    // reached.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView ivSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if dialog_h5_page_mask does not have a
      // RelativeLayout root.
      return new DialogH5PageMaskBinding((RelativeLayout) rootView, icBack, ivSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
