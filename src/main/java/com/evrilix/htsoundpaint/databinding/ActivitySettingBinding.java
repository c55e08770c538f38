/*
 * Gives typed, non-null handles to the views of the activity_setting layout. A binding comes from
 * inflate, which inflates the layout and passes its root to bind, or from calling bind directly on
 * a root inflated elsewhere. bind looks up each required child id in a fixed order. It then either
 * builds the binding through the private constructor or throws on the first id that is absent.
 * Once built, the object holds only final references, and getRoot returns the outermost
 * LinearLayout.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the outermost view of the inflated layout. bind casts the root it receives to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind checks each one for
   * null before construction, which is what makes the NonNull marks hold.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlUpdateVersion;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores the
   * references it is given and does no checks of its own.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlReport,
      @NonNull RelativeLayout rlUpdateVersion, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvExitLogin, @NonNull TextView tvId, @NonNull TextView tvLogout,
      @NonNull TextView tvPhone, @NonNull TextView tvPrivacy, @NonNull TextView tvTotal,
      @NonNull TextView tvUserAgree, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContainer = llContainer;
    this.rlClearCache = rlClearCache;
    this.rlEdit = rlEdit;
    this.rlHelp = rlHelp;
    this.rlLogout = rlLogout;
    this.rlPrivacy = rlPrivacy;
    this.rlReport = rlReport;
    this.rlUpdateVersion = rlUpdateVersion;
    this.rlVersion = rlVersion;
    this.tvExitLogin = tvExitLogin;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvTotal = tvTotal;
    this.tvUserAgree = tvUserAgree;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut passes no parent, so the inflated layout has no parent layout params to resolve
   * against and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. That way LayoutInflater returns the
    // layout's own root rather than the parent, and the root is the view bind needs. The parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partial binding: the first missing id stops the search.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found. Only the return at the end of the block avoids that
    // path. For example, if iv_head is present but ll_container is not, the break leaves id as
    // R.id.ll_container, and none of the later ids are looked up.
    missingId: {
      id = R.id.iv_head;
      // The cast is checked only at run time. A view with this id that is not an ImageView raises
      // ClassCastException here rather than giving a null result.
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rl_update_version;
      RelativeLayout rlUpdateVersion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVersion == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tv_exit_login;
      TextView tvExitLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExitLogin == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, ivHead, llContainer, rlClearCache,
          rlEdit, rlHelp, rlLogout, rlPrivacy, rlReport, rlUpdateVersion, rlVersion, tvExitLogin,
          tvId, tvLogout, tvPhone, tvPrivacy, tvTotal, tvUserAgree, tvVersion);
    }
    // Converts the numeric id to its full resource name for the message. An id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
