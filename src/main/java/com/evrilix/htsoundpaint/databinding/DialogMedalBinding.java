/*
 * Holds the views of the dialog_medal layout, rooted at a FrameLayout: five images, four
 * LinearLayout containers and three text views. Both inflate overloads produce the tree and pass
 * it to bind. bind resolves twelve ids in a fixed order, stopping and throwing at the first absent
 * one. The private constructor stores every found view in a final field, so a built holder always
 * carries all of them, and getRoot returns the FrameLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogMedalBinding implements ViewBinding {
  /**
   * Unlike the other fields it is not looked up: bind casts the view it receives, and only getRoot
   * exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalAnim;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llMedal1;

  @NonNull
  public final TextView tvMedalDes;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvShare;

  /**
   * Takes the views already checked by bind; nothing else can construct an instance, so no field
   * is null.
   */
  private DialogMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLight, @NonNull ImageView ivMedal, @NonNull ImageView ivMedalAnim,
      @NonNull ImageView ivStar, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMedal,
      @NonNull LinearLayout llMedal1, @NonNull TextView tvMedalDes, @NonNull TextView tvMedalName,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.ivMedal = ivMedal;
    this.ivMedalAnim = ivMedalAnim;
    this.ivStar = ivStar;
    this.layoutContent = layoutContent;
    this.llContainer = llContainer;
    this.llMedal = llMedal;
    this.llMedal1 = llMedal1;
    this.tvMedalDes = tvMedalDes;
    this.tvMedalName = tvMedalName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater ignores the root's XML layout params.
   */
  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without adding the view;
    // adding is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id equals the id just looked up; the block always ends in either a break or
    // the return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_anim;
      // Assigning to ImageView casts the generic lookup result; a differently typed view under
      // this id throws ClassCastException instead of the missing-view error.
      ImageView ivMedalAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalAnim == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal1;
      LinearLayout llMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (llMedal1 == null) {
        break missingId;
      }

      id = R.id.tv_medal_des;
      TextView tvMedalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDes == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise this cast throws ClassCastException after
      // all twelve lookups have succeeded.
      return new DialogMedalBinding((FrameLayout) rootView, ivClose, ivLight, ivMedal, ivMedalAnim,
          ivStar, layoutContent, llContainer, llMedal, llMedal1, tvMedalDes, tvMedalName, tvShare);
    }
    // Example: with iv_close through tv_medal_des found and tv_medal_name missing, id is
    // R.id.tv_medal_name, tv_share is never looked up, and the message carries tv_medal_name's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
