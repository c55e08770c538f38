/*
 * Binds the dialog_plan_type layout to typed fields: a RecyclerView named timingRecyclerview,
 * confirm and title texts, two guidelines and up to three spacers. Its fields, id checks and
 * failure message match the time-length dialog's binding, differing only in the layout resource
 * inflated. bind walks the required ids in a fixed order and stores the root as both rootView and
 * llContainer. It builds the instance only when every required view exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogPlanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RecyclerView timingRecyclerview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Optional spacer; holds null when the inflated layout has no view with this id.
   */
  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  private DialogPlanTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ConstraintLayout llContainer,
      @NonNull RecyclerView timingRecyclerview, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @Nullable View viewSpace1, @Nullable View viewSpace2,
      @Nullable View viewSpace3) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.llContainer = llContainer;
    this.timingRecyclerview = timingRecyclerview;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached view with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When attachToParent is true the root is added to
    // parent by hand, and bind then sees the same tree in both cases.
    View root = inflater.inflate(R.layout.dialog_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanTypeBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for early returns: each failed required lookup breaks here, with
    // id set to the missing view.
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

      // The container is the root view itself.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // Only reached once both guidelines exist and the root has been cast. The remaining required
      // lookups follow the same pattern: store the id, search, break on null.
      id = R.id.timing_recyclerview;
      RecyclerView timingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timingRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      return new DialogPlanTypeBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          llContainer, timingRecyclerview, tvConfirm, tvTitle, viewSpace1, viewSpace2, viewSpace3);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the exception text
    // shows which view, such as tv_confirm, the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
