/*
 * Binds the recy_item_cartoon layout, a LinearLayout root with one image and one description text.
 * Callers inflate through either overload or pass an existing root to bind. bind requires both
 * children and builds the binding only when both IDs resolve; otherwise it throws a
 * NullPointerException naming the absent one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCartoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCartoon;

  @NonNull
  public final TextView tvCartoonDes;

  /**
   * Reached only from bind, after both child lookups succeeded.
   */
  private RecyItemCartoonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCartoon,
      @NonNull TextView tvCartoonDes) {
    this.rootView = rootView;
    this.ivCartoon = ivCartoon;
    this.tvCartoonDes = tvCartoonDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Adding the root to the parent is a
    // separate step controlled by attachToParent.
    View root = inflater.inflate(R.layout.recy_item_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCartoonBinding bind(@NonNull View rootView) {
    int id;
    // iv_cartoon is checked before tv_cartoon_des, so when both are missing the error names
    // iv_cartoon.
    missingId: {
      id = R.id.iv_cartoon;
      ImageView ivCartoon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCartoon == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_des;
      TextView tvCartoonDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonDes == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new RecyItemCartoonBinding((LinearLayout) rootView, ivCartoon, tvCartoonDes);
    }
    // Builds the message from whichever ID was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
