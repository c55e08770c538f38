/*
 * Gives typed, direct access to the root and ten child views of the activity_medal_detail layout.
 * A caller either inflates the layout with one of the two inflate methods, both of which end in
 * bind, or hands an already inflated root straight to bind. bind looks the views up by id in a
 * fixed order and builds the binding only when every one is found. The first missing id aborts it
 * with an exception naming that id. The root is cast to LinearLayout, so the layout's top element
 * must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityMedalDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, already typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final TextView tvMedalDes;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind, after each of the ten views has been found
   * non-null.
   */
  private ActivityMedalDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLight, @NonNull ImageView ivMedal, @NonNull ImageView ivStar,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llMedal, @NonNull TextView tvMedalDes, @NonNull TextView tvMedalName,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.ivMedal = ivMedal;
    this.ivStar = ivStar;
    this.llContainer = llContainer;
    this.llInfo = llInfo;
    this.llMedal = llMedal;
    this.tvMedalDes = tvMedalDes;
    this.tvMedalName = tvMedalName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree is inflated without layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand afterwards. Inflating with true would return the
    // parent rather than the layout's own root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below with id still set. For
    // example, if iv_close is found but iv_light is not, the message names iv_light and the
    // remaining eight views are never looked up.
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

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMedalDetailBinding((LinearLayout) rootView, ivClose, ivLight, ivMedal,
          ivStar, llContainer, llInfo, llMedal, tvMedalDes, tvMedalName, tvShare);
    }
    // getResourceName gives the id's full package:type/entry name, which says more in the message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
