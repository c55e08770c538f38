/*
 * Binds the dialog_pop layout, whose root is a LinearLayout, to ten typed child views: three plain
 * click views, four image views, two RelativeLayouts and a name text. The inflate overloads create
 * the tree and pass it to bind, which requires all ten ids and throws on the first one missing.
 * Unlike the plan dialog bindings, there are no optional views here, so every field is non-null
 * once an instance exists.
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

public final class DialogPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods, such as setting a click listener, are available
   * without a cast.
   */
  @NonNull
  public final View click1;

  @NonNull
  public final View click2;

  @NonNull
  public final View click3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePop;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only path to an instance and has confirmed that each argument was found.
   */
  private DialogPopBinding(@NonNull LinearLayout rootView, @NonNull View click1,
      @NonNull View click2, @NonNull View click3, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivClosePop, @NonNull ImageView ivCode,
      @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.click1 = click1;
    this.click2 = click2;
    this.click3 = click3;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivClosePop = ivClosePop;
    this.ivCode = ivCode;
    this.rlBtn = rlBtn;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. Attachment, if requested, happens
    // with addView afterwards.
    View root = inflater.inflate(R.layout.dialog_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from click1 through tv_name, and the first failure ends the block
    // with id left on that view.
    missingId: {
      id = R.id.click1;
      View click1 = ViewBindings.findChildViewById(rootView, id);
      if (click1 == null) {
        break missingId;
      }

      id = R.id.click2;
      View click2 = ViewBindings.findChildViewById(rootView, id);
      if (click2 == null) {
        break missingId;
      }

      id = R.id.click3;
      View click3 = ViewBindings.findChildViewById(rootView, id);
      if (click3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_pop;
      ImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException after all ten lookups have succeeded.
      return new DialogPopBinding((LinearLayout) rootView, click1, click2, click3, ivBg, ivClose,
          ivClosePop, ivCode, rlBtn, rlContainer, tvName);
    }
    // Example: if iv_code is absent, click1 through iv_close_pop are found, id stays R.id.iv_code,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
