/*
 * Ties the login screen layout to typed view references. inflate reads R.layout.activity_login and
 * passes the root to bind. bind looks up each of the eighteen required children by ID and builds
 * the holder only when every one is found. After a successful bind every public field is non-null,
 * and getRoot returns the ConstraintLayout that should be shown as the screen's content. If any ID
 * is missing, bind stops at the first failed lookup and throws a NullPointerException that names
 * that resource.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline1;

  public final ImageView icLoginPhone;

  public final ImageView icLoginWx;

  public final ImageView ivBg;

  public final ImageView ivProtocol;

  public final LinearLayout layoutProtocol;

  /**
   * rlPhone and rlWx are typed as ConstraintLayout Layer helpers, not as RelativeLayout, so code
   * that uses them must treat them as Layer.
   */
  public final Layer rlPhone;

  public final Layer rlWx;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  public final TextView tvLabelPhone;

  public final TextView tvLabelWx;

  public final TextView tvPrivacy;

  public final TextView tvTitle;

  public final TextView tvUserAgree;

  public final View viewBlock;

  public final View viewBlock2;

  public final View viewBlock3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(ConstraintLayout rootView, Guideline guideline1,
      ImageView icLoginPhone, ImageView icLoginWx, ImageView ivBg, ImageView ivProtocol,
      LinearLayout layoutProtocol, Layer rlPhone, Layer rlWx, TextView tvLabel1, TextView tvLabel2,
      TextView tvLabelPhone, TextView tvLabelWx, TextView tvPrivacy, TextView tvTitle,
      TextView tvUserAgree, View viewBlock, View viewBlock2, View viewBlock3) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.icLoginPhone = icLoginPhone;
    this.icLoginWx = icLoginWx;
    this.ivBg = ivBg;
    this.ivProtocol = ivProtocol;
    this.layoutProtocol = layoutProtocol;
    this.rlPhone = rlPhone;
    this.rlWx = rlWx;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabelPhone = tvLabelPhone;
    this.tvLabelWx = tvLabelWx;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvUserAgree = tvUserAgree;
    this.viewBlock = viewBlock;
    this.viewBlock2 = viewBlock2;
    this.viewBlock3 = viewBlock3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only so the root gets layout params from it. It always passes false
    // so attaching happens once, below. parent may be null unless attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view. When all lookups succeed, the return inside the block runs and the throw after
    // it is never reached.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view has the ID.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ic_login_phone;
      ImageView icLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (icLoginPhone == null) {
        break missingId;
      }

      id = R.id.ic_login_wx;
      ImageView icLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (icLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      LinearLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      Layer rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      Layer rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_phone;
      TextView tvLabelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPhone == null) {
        break missingId;
      }

      id = R.id.tv_label_wx;
      TextView tvLabelWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWx == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_block2;
      View viewBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.view_block3;
      View viewBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, guideline1, icLoginPhone,
          icLoginWx, ivBg, ivProtocol, layoutProtocol, rlPhone, rlWx, tvLabel1, tvLabel2,
          tvLabelPhone, tvLabelWx, tvPrivacy, tvTitle, tvUserAgree, viewBlock, viewBlock2,
          viewBlock3);
    }
    // Converts the numeric ID into its resource name so the message is readable; a missing ivBg,
    // for example, reports the name of R.id.iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
