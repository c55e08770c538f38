/*
 * Wraps the dialog_main_pop layout, rooted at a LinearLayout, exposing a background image, a close
 * image and a RelativeLayout container. inflate creates the tree and passes it to bind. bind looks
 * up iv_bg, iv_close_pop and rl_container in that order, throwing on the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogMainPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClosePop;

  /**
   * Found by id among the root's children, unlike the rlItem fields of the RelativeLayout-rooted
   * bindings above, which are the root itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private DialogMainPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClosePop, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClosePop = ivClosePop;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_main_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close_pop;
      ImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException, after all three lookups have succeeded.
      return new DialogMainPopBinding((LinearLayout) rootView, ivBg, ivClosePop, rlContainer);
    }
    // id holds whichever lookup returned null, so the message names that view; for example,
    // R.id.iv_close_pop when iv_bg exists but iv_close_pop does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
