/*
 * Holds typed references to the views of the dialog_link_complete layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, which looks each required child up by id in a fixed order and builds the holder. bind can
 * also be called directly on a view inflated elsewhere. All fields are final and set once in the
 * private constructor, so a holder either has every view or is never created. getRoot returns the
 * top RelativeLayout, which is also exposed as rlItem.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogLinkCompleteBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same object as rlItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final LinearLayout layoutStarBg;

  /**
   * Not a separate child: bind fills it with the root view itself, so changes to it affect the
   * whole dialog.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestart;

  /**
   * Private so instances come only from bind, after each view has been checked non-null.
   */
  private DialogLinkCompleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivBg,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivBg3,
      @NonNull LinearLayout layoutLabel, @NonNull LinearLayout layoutStar,
      @NonNull LinearLayout layoutStarBg, @NonNull RelativeLayout rlItem, @NonNull TextView tvLabel,
      @NonNull TextView tvNext, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.layoutLabel = layoutLabel;
    this.layoutStar = layoutStar;
    this.layoutStarBg = layoutStarBg;
    this.rlItem = rlItem;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root's XML layout params; use the
   * three-argument form when those params matter.
   */
  @NonNull
  public static DialogLinkCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterward. A null parent
    // therefore works only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_link_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkCompleteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, when a lookup fails and the block is left, it
    // still holds the id that was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception; the
    // block's last statement returns, so reaching the code after it always means a view was
    // missing.
    missingId: {
      id = R.id.iv1;
      // The lookup is generic, so assigning to ImageView casts the result; a view of another type
      // under this id throws ClassCastException rather than breaking out.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.layout_star_bg;
      LinearLayout layoutStarBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarBg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it never triggers the missing-id path; the
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      return new DialogLinkCompleteBinding((RelativeLayout) rootView, iv1, iv2, iv3, ivBg, ivBg1,
          ivBg2, ivBg3, layoutLabel, layoutStar, layoutStarBg, rlItem, tvLabel, tvNext, tvRestart);
    }
    // Example: if iv1 and iv2 are found but iv3 is not, id still equals R.id.iv3 here, so the
    // message names iv3 even if later views are missing too. getResourceName gives the full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
