/*
 * Binds the views of the activity_setup_password layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds the view tree and passes it to bind. bind finds each of the fifteen
 * required child ids in turn, casts each to its declared type and hands them to the private
 * constructor. The first absent id ends the search with an exception naming it, so a returned
 * binding has no null field. getRoot returns the ConstraintLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetupPasswordBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so the layout's outermost element must be
   * one or construction fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  /**
   * The five Guideline fields are views too, so each must be found like any other child; a layout
   * that drops one fails in bind.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContactService;

  /**
   * Layer is a ConstraintLayout helper and is itself a View, so it is looked up and required like
   * the other children.
   */
  @NonNull
  public final Layer layerContactService;

  @NonNull
  public final TextView login;

  /**
   * Declared as plain View, so bind does no cast for it and any view type with this id is
   * accepted; the same holds for viewPwdBg.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeDesc;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final View viewPwdBg;

  /**
   * Reachable only from bind. It stores references without checking them.
   */
  private ActivitySetupPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwd, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView ivBg, @NonNull ImageView ivContactService,
      @NonNull Layer layerContactService, @NonNull TextView login, @NonNull View statusBar,
      @NonNull TextView tvCode, @NonNull TextView tvCodeDesc, @NonNull TextView tvContactService,
      @NonNull View viewPwdBg) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivBg = ivBg;
    this.ivContactService = ivContactService;
    this.layerContactService = layerContactService;
    this.login = login;
    this.statusBar = statusBar;
    this.tvCode = tvCode;
    this.tvCodeDesc = tvCodeDesc;
    this.tvContactService = tvContactService;
    this.viewPwdBg = viewPwdBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, and the
    // parent only supplies layout params. Attaching happens on the next line, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPasswordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error lines, with id still set to the lookup that
    // failed. For example, if et_pwd is present and guideline1 is missing, the message names
    // guideline1 and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.et_pwd;
      // A view with this id of another type throws ClassCastException here instead of reaching the
      // null check.
      EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_contact_service;
      ImageView ivContactService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactService == null) {
        break missingId;
      }

      id = R.id.layer_contact_service;
      Layer layerContactService = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layerContactService == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_desc;
      TextView tvCodeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.view_pwd_bg;
      View viewPwdBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdBg == null) {
        break missingId;
      }

      return new ActivitySetupPasswordBinding((ConstraintLayout) rootView, etPwd, guideline1,
          guideline2, guideline3, guideline4, guideline5, ivBg, ivContactService,
          layerContactService, login, statusBar, tvCode, tvCodeDesc, tvContactService, viewPwdBg);
    }
    // getResourceName yields the full resource name for the message. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
