/*
 * Binds dialog_link_common_complete_custom, whose RelativeLayout root is exposed as seventeen
 * public view fields. They are numbered and background image views, wing, light and completion
 * images, an animation container, label and star rows, next and restart text views, and rlItem.
 * inflate hands the inflated root to bind, which checks the sixteen child ids in field order and
 * takes rlItem from the root itself, so rlItem and getRoot() are the same view. A missing id ends
 * binding with a NullPointerException naming that id; otherwise the private constructor stores
 * every reference in a final field.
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

public final class DialogLinkCommonCompleteCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * iv1, iv2 and iv3 are separate fields, each checked by its own id; nothing in the binding links
   * iv1 to ivBg1 or orders them beyond their lookup sequence.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLeftWing;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivRightWing;

  @NonNull
  public final RelativeLayout layoutAnim;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final LinearLayout layoutStarBg;

  /**
   * Same object as the root returned by getRoot, not a distinct child view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestart;

  /**
   * Private; bind is the only caller, and it passes rootView for both the root and rlItem.
   */
  private DialogLinkCommonCompleteCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivBg3,
      @NonNull ImageView ivComplete, @NonNull ImageView ivLeftWing, @NonNull ImageView ivLight,
      @NonNull ImageView ivRightWing, @NonNull RelativeLayout layoutAnim,
      @NonNull LinearLayout layoutLabel, @NonNull LinearLayout layoutStar,
      @NonNull LinearLayout layoutStarBg, @NonNull RelativeLayout rlItem, @NonNull TextView tvNext,
      @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivComplete = ivComplete;
    this.ivLeftWing = ivLeftWing;
    this.ivLight = ivLight;
    this.ivRightWing = ivRightWing;
    this.layoutAnim = layoutAnim;
    this.layoutLabel = layoutLabel;
    this.layoutStar = layoutStar;
    this.layoutStarBg = layoutStarBg;
    this.rlItem = rlItem;
    this.tvNext = tvNext;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkCommonCompleteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkCommonCompleteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated view is the layout root; a given parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_link_common_complete_custom, parent, false);
    // Manual attach: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkCommonCompleteCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    // Only the first failure is reported. For example, if iv_bg2 were absent, iv1 through iv_bg1
    // would be found, id would stay R.id.iv_bg2 at the break, and the message would name iv_bg2
    // even if tv_next were missing as well.
    missingId: {
      id = R.id.iv1;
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

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_left_wing;
      ImageView ivLeftWing = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWing == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_right_wing;
      ImageView ivRightWing = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWing == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      RelativeLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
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

      // The root's own id lies outside findChildViewById's search, which covers only descendants,
      // so the root is reused directly and needs no null check.
      RelativeLayout rlItem = (RelativeLayout) rootView;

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

      // Reached only after all sixteen lookups succeed; the cast requires the root to be a
      // RelativeLayout, else ClassCastException.
      return new DialogLinkCommonCompleteCustomBinding((RelativeLayout) rootView, iv1, iv2, iv3,
          ivBg1, ivBg2, ivBg3, ivComplete, ivLeftWing, ivLight, ivRightWing, layoutAnim, layoutLabel,
          layoutStar, layoutStarBg, rlItem, tvNext, tvRestart);
    }
    // Converts the failed numeric id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
