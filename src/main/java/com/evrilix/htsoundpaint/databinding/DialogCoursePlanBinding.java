/*
 * Holds typed references to the three required children of the dialog_course_plan layout under its
 * ConstraintLayout root. inflate creates the tree, bind checks and collects the children, and the
 * private constructor stores them.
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

public final class DialogCoursePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * viewAddPlan and viewCancel are plain View fields, so any view class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View viewAddPlan;

  @NonNull
  public final View viewCancel;

  private DialogCoursePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull View viewAddPlan, @NonNull View viewCancel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.viewAddPlan = viewAddPlan;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_course_plan, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoursePlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With ivBg present but view_add_plan absent, the break leaves id set to view_add_plan, and
    // view_cancel is never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      View viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      return new DialogCoursePlanBinding((ConstraintLayout) rootView, ivBg, viewAddPlan,
          viewCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
