/*
 * Binds the activity_login_bind_phone layout, a ConstraintLayout root, to twenty-three public
 * final fields: two EditTexts, four Guidelines, three ImageViews, two Layer helpers, seven
 * TextViews and five plain Views. inflate builds the tree, attaches it only on request, and passes
 * the root to bind. bind resolves every id in field order and throws a NullPointerException that
 * names the first id it cannot find, so a binding exists only when all twenty-three views are
 * present. Callers use getRoot for the content view and the fields for listeners and text.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Final and built only through bind, so every field it holds is a non-null view from the same
 * inflated tree.
 */
public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, and a layout with a
   * different root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Guidelines are views inside the ConstraintLayout, so they are found by id like any other
   * child, and a missing one fails bind the same way.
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
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContactService;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Layer is a ConstraintLayout helper that is also a View, so both layer fields are looked up and
   * required like the others.
   */
  @NonNull
  public final Layer layerContactService;

  @NonNull
  public final Layer layoutCode;

  @NonNull
  public final TextView login;

  /**
   * Declared as plain View, so any view with this id satisfies bind, while a view of the wrong
   * class for one of the typed fields fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvToastLabel;

  @NonNull
  public final TextView tvToastPwdLabel;

  @NonNull
  public final View viewCodeBg;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewPhoneBg;

  @NonNull
  public final View viewSpace;

  private ActivityLoginBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView ivBg, @NonNull ImageView ivContactService, @NonNull ImageView ivDelete,
      @NonNull Layer layerContactService, @NonNull Layer layoutCode, @NonNull TextView login,
      @NonNull View statusBar, @NonNull TextView tvCode, @NonNull TextView tvContactService,
      @NonNull TextView tvCountry, @NonNull TextView tvSendCode, @NonNull TextView tvToastLabel,
      @NonNull TextView tvToastPwdLabel, @NonNull View viewCodeBg, @NonNull View viewDivider,
      @NonNull View viewPhoneBg, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivBg = ivBg;
    this.ivContactService = ivContactService;
    this.ivDelete = ivDelete;
    this.layerContactService = layerContactService;
    this.layoutCode = layoutCode;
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
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here fixes which id is reported. If et_phone and view_space were both missing,
      // et_code would be found, id would become R.id.et_phone, and the break would stop there
      // without checking view_space.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The four guideline ids are checked back to back. With only guideline3 absent, guideline1
      // and guideline2 resolve and id is left as R.id.guideline3 when the block exits.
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

      // Both toast labels are required views, so the layout must keep them even when they are not
      // shown.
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

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLoginBindPhoneBinding((ConstraintLayout) rootView, etCode, etPhone,
          guideline1, guideline2, guideline3, guideline4, ivBg, ivContactService, ivDelete,
          layerContactService, layoutCode, login, statusBar, tvCode, tvContactService, tvCountry,
          tvSendCode, tvToastLabel, tvToastPwdLabel, viewCodeBg, viewDivider, viewPhoneBg,
          viewSpace);
    }
    // getResourceName gives the package:id/name form of the failing id, so in the guideline
    // example the message ends in id/guideline3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
