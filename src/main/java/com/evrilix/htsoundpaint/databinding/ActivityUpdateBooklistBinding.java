/*
 * Wraps the activity_update_booklist layout, a LinearLayout root, in an object holding ten typed
 * child views: four ImageViews, a LinearLayout, two RelativeLayouts, a RecyclerView and two
 * TextViews. Instances come from bind, either directly or through inflate, which inflates
 * R.layout.activity_update_booklist and forwards the result. bind resolves each id in order and
 * gives up at the first missing one by throwing a NullPointerException that names it, so a partial
 * binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityUpdateBooklistBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor; bind guarantees it is non-null, as it does for every public field
   * below.
   */
  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivSelBoy;

  @NonNull
  public final ImageView ivSelGirl;

  @NonNull
  public final LinearLayout llSwitchBaby;

  @NonNull
  public final RelativeLayout rlSexBoy;

  @NonNull
  public final RelativeLayout rlSexGirl;

  @NonNull
  public final RecyclerView themeRecyclerview;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBirth;

  /**
   * Parameters mirror the field order, and bind passes them in the same sequence.
   */
  private ActivityUpdateBooklistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull ImageView ivSelBoy, @NonNull ImageView ivSelGirl,
      @NonNull LinearLayout llSwitchBaby, @NonNull RelativeLayout rlSexBoy,
      @NonNull RelativeLayout rlSexGirl, @NonNull RecyclerView themeRecyclerview,
      @NonNull TextView tvAdd, @NonNull TextView tvBirth) {
    this.rootView = rootView;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivSelBoy = ivSelBoy;
    this.ivSelGirl = ivSelGirl;
    this.llSwitchBaby = llSwitchBaby;
    this.rlSexBoy = rlSexBoy;
    this.rlSexGirl = rlSexGirl;
    this.themeRecyclerview = themeRecyclerview;
    this.tvAdd = tvAdd;
    this.tvBirth = tvBirth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only provides layout params during inflation; attachToParent true with a
   * null parent makes addView throw.
   */
  @NonNull
  public static ActivityUpdateBooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBooklistBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error path after the block can name it.
    int id;
    // Success returns from inside this block; a break leaves it for the error path.
    missingId: {
      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_sel_boy;
      ImageView ivSelBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivSelBoy == null) {
        break missingId;
      }

      id = R.id.iv_sel_girl;
      ImageView ivSelGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivSelGirl == null) {
        break missingId;
      }

      id = R.id.ll_switch_baby;
      LinearLayout llSwitchBaby = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchBaby == null) {
        break missingId;
      }

      id = R.id.rl_sex_boy;
      RelativeLayout rlSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (rlSexBoy == null) {
        break missingId;
      }

      id = R.id.rl_sex_girl;
      RelativeLayout rlSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (rlSexGirl == null) {
        break missingId;
      }

      // The list lookup comes after the layout lookups, so it is tried only when every earlier
      // view was found.
      id = R.id.theme_recyclerview;
      RecyclerView themeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child lookup
      // has succeeded.
      return new ActivityUpdateBooklistBinding((LinearLayout) rootView, ivBoy, ivGirl, ivSelBoy,
          ivSelGirl, llSwitchBaby, rlSexBoy, rlSexGirl, themeRecyclerview, tvAdd, tvBirth);
    }
    // Example: with rl_sex_girl absent, the six earlier lookups succeed and the seventh breaks
    // with id equal to R.id.rl_sex_girl. That id's resource name goes into the message, and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
