/*
 * Holds typed references to an alert dialog layout: two buttons, a content text, a title, a plain
 * view, and the FrameLayout root. inflate reads the layout and passes the root to bind. bind looks
 * up the five required children in a fixed order and builds the holder only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alertCancel;

  @NonNull
  public final Button alertConfirm;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so bind does no cast on it, and any view type with this ID is accepted.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so every instance comes from bind and holds only non-null views.
   */
  private LayoutActAlertDialogBinding(@NonNull FrameLayout rootView, @NonNull Button alertCancel,
      @NonNull Button alertConfirm, @NonNull TextView alertContent, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertConfirm = alertConfirm;
    this.alertContent = alertContent;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_act_alert_dialog, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActAlertDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alert_cancel;
      Button alertCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      Button alertConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.alert_content;
      TextView alertContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      // Unlike the four lookups before it, this one has no cast, so it can fail only by being
      // absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutActAlertDialogBinding((FrameLayout) rootView, alertCancel, alertConfirm,
          alertContent, title, view);
    }
    // id holds the ID whose lookup failed. For example, if alert_content and title are both
    // absent, the search stops at alert_content, and that ID is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
