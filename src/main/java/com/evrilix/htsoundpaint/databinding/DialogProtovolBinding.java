/*
 * Binds the dialog_protovol layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up nine required children by id and passes them,
 * with the LinearLayout root, to the private constructor. Callers either inflate fresh or call
 * bind on a view they already have; on both paths a missing child ends in an exception rather than
 * a partly filled object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogProtovolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertCancel;

  @NonNull
  public final Button alertConfirm;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final RelativeLayout rlHintBottom;

  @NonNull
  public final RelativeLayout rlUserPrivate;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private DialogProtovolBinding(@NonNull LinearLayout rootView, @NonNull Button alertCancel,
      @NonNull Button alertConfirm, @NonNull TextView alertContent, @NonNull TextView alertTitle,
      @NonNull RelativeLayout rlHintBottom, @NonNull RelativeLayout rlUserPrivate,
      @NonNull ScrollView svContent, @NonNull View view, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertConfirm = alertConfirm;
    this.alertContent = alertContent;
    this.alertTitle = alertTitle;
    this.rlHintBottom = rlHintBottom;
    this.rlUserPrivate = rlUserPrivate;
    this.svContent = svContent;
    this.view = view;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtovolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtovolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params while the view is added below; parent must be non-null whenever attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.dialog_protovol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtovolBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order; for example, if alert_cancel exists but alert_confirm does not, the error names
    // alert_confirm.
    missingId: {
      id = R.id.alert_cancel;
      Button alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      Button alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.alert_content;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.rl_hint_bottom;
      RelativeLayout rlHintBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlHintBottom == null) {
        break missingId;
      }

      id = R.id.rl_user_private;
      RelativeLayout rlUserPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPrivate == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of any other type
      // throws ClassCastException once all the children are found.
      return new DialogProtovolBinding((LinearLayout) rootView, alertCancel, alertConfirm,
          alertContent, alertTitle, rlHintBottom, rlUserPrivate, svContent, view, viewSpace);
    }
    // Turns the numeric id into its resource name for a readable message; this line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
