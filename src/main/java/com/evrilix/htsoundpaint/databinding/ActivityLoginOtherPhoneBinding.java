/*
 * Ties the alternate phone login layout to typed references: three EditText inputs, four
 * guidelines, layer helpers, labels and background views, twenty-six children in all. inflate
 * reads R.layout.activity_login_other_phone and hands the root to bind. bind checks the IDs one at
 * a time in declaration order and constructs the holder only when every one is present. Callers
 * get non-null fields and a ConstraintLayout root from getRoot. The first absent ID ends binding
 * with a NullPointerException carrying that ID's resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityLoginOtherPhoneBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * etCode, etPhone and etPwd are the only editable fields here; all other text elements are
   * read-only TextView references.
   */
  public final EditText etCode;

  public final EditText etPhone;

  public final EditText etPwd;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final ImageView ivBg;

  public final ImageView ivContactService;

  public final ImageView ivDelete;

  /**
   * layerContactService, layoutCode and layoutPwd are ConstraintLayout Layer helpers, so code
   * using them must handle them as Layer, not as a ViewGroup with its own children.
   */
  public final Layer layerContactService;

  public final Layer layoutCode;

  public final Layer layoutPwd;

  /**
   * login is typed as a plain TextView, so only TextView methods are available on it without a
   * cast.
   */
  public final TextView login;

  /**
   * statusBar is bound as a generic View, so only View-level properties are available without a
   * cast.
   */
  public final View statusBar;

  public final TextView tvCode;

  public final TextView tvContactService;

  public final TextView tvCountry;

  public final TextView tvSendCode;

  public final TextView tvToastLabel;

  public final TextView tvToastPwdLabel;

  public final View viewCodeBg;

  public final View viewDivider;

  public final View viewPhoneBg;

  public final View viewPwdBg;

  public final View viewSpace;

  /**
   * Private so the only way to obtain an instance is bind, after all twenty-six lookups have
   * returned non-null.
   */
  private ActivityLoginOtherPhoneBinding(ConstraintLayout rootView, EditText etCode, EditText etPhone,
      EditText etPwd, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, ImageView ivBg, ImageView ivContactService, ImageView ivDelete,
      Layer layerContactService, Layer layoutCode, Layer layoutPwd, TextView login, View statusBar,
      TextView tvCode, TextView tvContactService, TextView tvCountry, TextView tvSendCode,
      TextView tvToastLabel, TextView tvToastPwdLabel, View viewCodeBg, View viewDivider,
      View viewPhoneBg, View viewPwdBg, View viewSpace) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivBg = ivBg;
    this.ivContactService = ivContactService;
    this.ivDelete = ivDelete;
    this.layerContactService = layerContactService;
    this.layoutCode = layoutCode;
    this.layoutPwd = layoutPwd;
    this.login = login;
    this.statusBar = statusBar;
    this.tvCode = tvCode;
    this.tvContactService = tvContactService;
    this.tvCountry = tvCountry;
    this.tvSendCode = tvSendCode;
    this.tvToastLabel = tvToastLabel;
    this.tvToastPwdLabel = tvToastPwdLabel;
    this.viewCodeBg = viewCodeBg;
    this.viewDivider = viewDivider;
    this.viewPhoneBg = viewPhoneBg;
    this.viewPwdBg = viewPwdBg;
    this.viewSpace = viewSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent-derived layout params and no attachment.
   */
  public static ActivityLoginOtherPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginOtherPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching, so attachment happens once in the branch below.
    // parent still supplies layout params when given, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login_other_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate, provided it contains
   * every ID below under a ConstraintLayout root.
   */
  public static ActivityLoginOtherPhoneBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. If both et_code and et_phone were absent,
    // et_code would be reported because it is checked first. Reaching the end of the block means
    // the return has been skipped and an error is due.
    missingId: {
      id = R.id.et_code;
      // Returns null when no view below rootView has this ID; rootView itself is not searched.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_contact_service;
      ImageView ivContactService = ViewBindings.findChildViewById(rootView, id);
      if (ivContactService == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layer_contact_service;
      Layer layerContactService = ViewBindings.findChildViewById(rootView, id);
      if (layerContactService == null) {
        break missingId;
      }

      id = R.id.layout_code;
      Layer layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      Layer layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_toast_label;
      TextView tvToastLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToastLabel == null) {
        break missingId;
      }

      id = R.id.tv_toast_pwd_label;
      TextView tvToastPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToastPwdLabel == null) {
        break missingId;
      }

      id = R.id.view_code_bg;
      View viewCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_phone_bg;
      View viewPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneBg == null) {
        break missingId;
      }

      id = R.id.view_pwd_bg;
      View viewPwdBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException
      // instead of the missing-ID exception.
      return new ActivityLoginOtherPhoneBinding((ConstraintLayout) rootView, etCode, etPhone,
          etPwd, guideline1, guideline2, guideline3, guideline4, ivBg, ivContactService, ivDelete,
          layerContactService, layoutCode, layoutPwd, login, statusBar, tvCode, tvContactService,
          tvCountry, tvSendCode, tvToastLabel, tvToastPwdLabel, viewCodeBg, viewDivider, viewPhoneBg,
          viewPwdBg, viewSpace);
    }
    // getResourceName gives the full name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
