/*
 * Binds the dialog_plan_reset layout to typed fields, so callers reach its title, label, two reset
 * option texts, confirm and cancel texts and guidelines without calling findViewById themselves.
 * Either inflate overload creates the view tree and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere. It looks up each required id in a fixed order and stops
 * at the first one that is absent. The eight required views are stored as non-null fields, while
 * the six spacer fields may be null, and getRoot returns the ConstraintLayout that was bound.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogPlanResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvResetDelete;

  @NonNull
  public final TextView tvResetStarttime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Spacer references are null when the layout in use has no view with that id, so code using them
   * must check for null first.
   */
  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  @Nullable
  public final View viewSpace4;

  @Nullable
  public final View viewSpace5;

  @Nullable
  public final View viewSpace6;

  private DialogPlanResetBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLabel, @NonNull TextView tvResetDelete,
      @NonNull TextView tvResetStarttime, @NonNull TextView tvTitle, @Nullable View viewSpace1,
      @Nullable View viewSpace2, @Nullable View viewSpace3, @Nullable View viewSpace4,
      @Nullable View viewSpace5, @Nullable View viewSpace6) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
    this.tvResetDelete = tvResetDelete;
    this.tvResetStarttime = tvResetStarttime;
    this.tvTitle = tvTitle;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
    this.viewSpace6 = viewSpace6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // done separately below, so bind sees the same tree whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_plan_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanResetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a required view is missing, the break leaves
    // this block and the code after it names that id in the exception.
    int id;
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset_delete;
      TextView tvResetDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDelete == null) {
        break missingId;
      }

      id = R.id.tv_reset_starttime;
      TextView tvResetStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetStarttime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Spacer views are optional and may be absent from some layout variants.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);
      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);
      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);
      View viewSpace4 = ViewBindings.findChildViewById(rootView, R.id.view_space4);
      View viewSpace5 = ViewBindings.findChildViewById(rootView, R.id.view_space5);
      View viewSpace6 = ViewBindings.findChildViewById(rootView, R.id.view_space6);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every required lookup has succeeded.
      return new DialogPlanResetBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          tvCancel, tvConfirm, tvLabel, tvResetDelete, tvResetStarttime, tvTitle, viewSpace1,
          viewSpace2, viewSpace3, viewSpace4, viewSpace5, viewSpace6);
    }
    // Example: if tv_confirm is absent, the lookups for guide_left, guide_right and tv_cancel
    // succeed. id is left at R.id.tv_confirm, and getResourceName turns it into a name of the form
    // package:id/tv_confirm for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
