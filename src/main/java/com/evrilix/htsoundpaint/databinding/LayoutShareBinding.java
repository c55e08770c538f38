/*
 * Turns the layout_share layout into a holder of fourteen child views, covering images, nested
 * LinearLayouts and texts, under a LinearLayout root. inflate expands the layout and calls bind.
 * bind looks up every child by id in a fixed order and throws on the first one that is absent. As
 * a result, any instance that exists has all fourteen fields set to views from the same tree.
 * Callers fill the views through the public final fields and show or attach the tree through
 * getRoot.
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

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout rlLogo;

  @NonNull
  public final TextView tvAppdesc;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvMedalDes;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so the only route to an instance is bind, which supplies all fifteen views only after
   * each lookup succeeded.
   */
  private LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivHead, @NonNull ImageView ivLight, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMedal, @NonNull LinearLayout llContainer, @NonNull LinearLayout llHead,
      @NonNull LinearLayout rlLogo, @NonNull TextView tvAppdesc, @NonNull TextView tvAppname,
      @NonNull TextView tvMedalDes, @NonNull TextView tvMedalName, @NonNull TextView tvNickname,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivHead = ivHead;
    this.ivLight = ivLight;
    this.ivLogo = ivLogo;
    this.ivMedal = ivMedal;
    this.llContainer = llContainer;
    this.llHead = llHead;
    this.rlLogo = rlLogo;
    this.tvAppdesc = tvAppdesc;
    this.tvAppname = tvAppname;
    this.tvMedalDes = tvMedalDes;
    this.tvMedalName = tvMedalName;
    this.tvNickname = tvNickname;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is a separate step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in alphabetical order of the id names, from iv_code to tv_summary. Each
      // sets id first, so a break leaves id naming the absent view. For example, if both iv_logo
      // and tv_summary are missing, the break at iv_logo comes first and the message names iv_logo
      // only.
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      // This view is typed and cast as LinearLayout. If the element with this id is another type,
      // the generic lookup returns it and the assignment fails with ClassCastException.
      id = R.id.rl_logo;
      LinearLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_appdesc;
      TextView tvAppdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppdesc == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutShareBinding((LinearLayout) rootView, ivCode, ivHead, ivLight, ivLogo,
          ivMedal, llContainer, llHead, rlLogo, tvAppdesc, tvAppname, tvMedalDes, tvMedalName,
          tvNickname, tvSummary);
    }
    // id holds whichever lookup failed, so the message always matches the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
