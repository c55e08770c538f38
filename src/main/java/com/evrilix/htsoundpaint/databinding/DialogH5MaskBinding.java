/*
 * Binds the dialog_h5_mask layout, a RelativeLayout root, to typed fields for a nested
 * RelativeLayout, a back icon and seven mask image views. inflate builds the tree, and bind
 * resolves the nine ids in declaration order, aborting with a named NullPointerException at the
 * first one absent. gloabLayout is a searched child, not an alias of the root. A layout whose root
 * itself carries gloab_layout would therefore still fail the lookup.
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

public final class DialogH5MaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gloabLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivMask1;

  @NonNull
  public final ImageView ivMask3;

  @NonNull
  public final ImageView ivMask4;

  @NonNull
  public final ImageView ivMask5;

  @NonNull
  public final ImageView ivMask6;

  @NonNull
  public final ImageView ivMask7;

  @NonNull
  public final ImageView ivMask8;

  private DialogH5MaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gloabLayout, @NonNull ImageView icBack, @NonNull ImageView ivMask1,
      @NonNull ImageView ivMask3, @NonNull ImageView ivMask4, @NonNull ImageView ivMask5,
      @NonNull ImageView ivMask6, @NonNull ImageView ivMask7, @NonNull ImageView ivMask8) {
    this.rootView = rootView;
    this.gloabLayout = gloabLayout;
    this.icBack = icBack;
    this.ivMask1 = ivMask1;
    this.ivMask3 = ivMask3;
    this.ivMask4 = ivMask4;
    this.ivMask5 = ivMask5;
    this.ivMask6 = ivMask6;
    this.ivMask7 = ivMask7;
    this.ivMask8 = ivMask8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5MaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The returned root is detached until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5MaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts.
    // Attaching through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_h5_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5MaskBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every search, so after a break it identifies the failed view. For
    // example, if iv_mask5 is missing, id equals R.id.iv_mask5 and the three later lookups are
    // skipped.
    missingId: {
      id = R.id.gloab_layout;
      RelativeLayout gloabLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gloabLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_mask1;
      ImageView ivMask1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask1 == null) {
        break missingId;
      }

      id = R.id.iv_mask3;
      ImageView ivMask3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask3 == null) {
        break missingId;
      }

      id = R.id.iv_mask4;
      ImageView ivMask4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask4 == null) {
        break missingId;
      }

      id = R.id.iv_mask5;
      ImageView ivMask5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask5 == null) {
        break missingId;
      }

      id = R.id.iv_mask6;
      ImageView ivMask6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask6 == null) {
        break missingId;
      }

      id = R.id.iv_mask7;
      ImageView ivMask7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask7 == null) {
        break missingId;
      }

      id = R.id.iv_mask8;
      ImageView ivMask8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMask8 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogH5MaskBinding((RelativeLayout) rootView, gloabLayout, icBack, ivMask1,
          ivMask3, ivMask4, ivMask5, ivMask6, ivMask7, ivMask8);
    }
    // The resource name gives the full package:type/entry form, so the message identifies the id
    // exactly, for example ending in id/iv_mask5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
