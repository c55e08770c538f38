/*
 * Binds the dialog_story_alert layout, whose root is a ConstraintLayout. bind finds alert_cancel,
 * alert_confirm and iv_bg in that order, builds the binding when all three exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogStoryAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type under alert_cancel binds here; callers get only the
   * View API without casting.
   */
  @NonNull
  public final View alertCancel;

  @NonNull
  public final View alertConfirm;

  @NonNull
  public final ImageView ivBg;

  private DialogStoryAlertBinding(@NonNull ConstraintLayout rootView, @NonNull View alertCancel,
      @NonNull View alertConfirm, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertConfirm = alertConfirm;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoryAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with attachToParent it is added to
    // the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_story_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_cancel;
      View alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      View alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after all three lookups pass.
      return new DialogStoryAlertBinding((ConstraintLayout) rootView, alertCancel, alertConfirm,
          ivBg);
    }
    // Reached after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
