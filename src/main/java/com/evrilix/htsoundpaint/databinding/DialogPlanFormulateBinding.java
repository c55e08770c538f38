/*
 * Binds the dialog_plan_formulate layout, a ConstraintLayout screen built from four guidelines,
 * four Layer helpers, label and value text views, and plain spacer views. inflate produces the
 * tree and passes it to bind, which resolves twenty-three descendants by ID, each required, and
 * builds the holder only when all are found. The root is exposed twice: privately as rootView for
 * getRoot and publicly as llContainer, both pointing to the same object. Every public field is
 * final and non-null, so callers can wire listeners and text without null checks.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogPlanFormulateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline and Layer are ConstraintLayout helper views. They are bound like any other child and
   * fail the bind when absent.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight1;

  @NonNull
  public final Layer layerStartTime;

  @NonNull
  public final Layer layerTask;

  @NonNull
  public final Layer layerTimeLength;

  @NonNull
  public final Layer layerWeek;

  /**
   * Same object as rootView, exposed as a public field; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvLabe1;

  @NonNull
  public final TextView tvLabe2;

  @NonNull
  public final TextView tvLabe3;

  @NonNull
  public final TextView tvLabe4;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskSetting;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToastLabel1;

  @NonNull
  public final TextView tvToastLabel2;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  /**
   * Private; bind passes rootView and llContainer as the same reference, which is why the two
   * fields stay equal.
   */
  private DialogPlanFormulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft1, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight1, @NonNull Layer layerStartTime, @NonNull Layer layerTask,
      @NonNull Layer layerTimeLength, @NonNull Layer layerWeek,
      @NonNull ConstraintLayout llContainer, @NonNull TextView tvLabe1, @NonNull TextView tvLabe2,
      @NonNull TextView tvLabe3, @NonNull TextView tvLabe4, @NonNull TextView tvStartTime,
      @NonNull TextView tvTaskSetting, @NonNull TextView tvTimeLength, @NonNull TextView tvTitle,
      @NonNull TextView tvToastLabel1, @NonNull TextView tvToastLabel2, @NonNull TextView tvWeek,
      @NonNull View viewBg, @NonNull View viewSpace1, @NonNull View viewSpace2,
      @NonNull View viewSpace3) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.layerStartTime = layerStartTime;
    this.layerTask = layerTask;
    this.layerTimeLength = layerTimeLength;
    this.layerWeek = layerWeek;
    this.llContainer = llContainer;
    this.tvLabe1 = tvLabe1;
    this.tvLabe2 = tvLabe2;
    this.tvLabe3 = tvLabe3;
    this.tvLabe4 = tvLabe4;
    this.tvStartTime = tvStartTime;
    this.tvTaskSetting = tvTaskSetting;
    this.tvTimeLength = tvTimeLength;
    this.tvTitle = tvTitle;
    this.tvToastLabel1 = tvToastLabel1;
    this.tvToastLabel2 = tvToastLabel2;
    this.tvWeek = tvWeek;
    this.viewBg = viewBg;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  /**
   * Returns the ConstraintLayout root, the same instance as llContainer, so either can be used to
   * attach or remove the tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanFormulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanFormulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout parameters to the inflated root. Attaching is left to
    // the explicit addView, so the returned view is the root itself, not parent.
    View root = inflater.inflate(R.layout.dialog_plan_formulate, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanFormulateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, if guide_left and guide_left1 exist but
    // guide_right does not, the block is left with id equal to R.id.guide_right and no later view
    // is searched.
    missingId: {
      id = R.id.guide_left;
      // findChildViewById searches only below rootView, so an ID on the root view itself would not
      // be found here. A found view of a class other than Guideline fails with ClassCastException.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right1;
      Guideline guideRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight1 == null) {
        break missingId;
      }

      id = R.id.layer_start_time;
      Layer layerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layerStartTime == null) {
        break missingId;
      }

      id = R.id.layer_task;
      Layer layerTask = ViewBindings.findChildViewById(rootView, id);
      if (layerTask == null) {
        break missingId;
      }

      id = R.id.layer_time_length;
      Layer layerTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (layerTimeLength == null) {
        break missingId;
      }

      // Last of the four Layer lookups. After it succeeds, the next required lookup is tv_labe1,
      // since llContainer needs none.
      id = R.id.layer_week;
      Layer layerWeek = ViewBindings.findChildViewById(rootView, id);
      if (layerWeek == null) {
        break missingId;
      }

      // The root itself is the container, so it is taken by a cast instead of a child lookup,
      // which could not match the root. id keeps R.id.layer_week here, but no break can follow
      // before it is reassigned.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tv_labe1;
      TextView tvLabe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabe1 == null) {
        break missingId;
      }

      id = R.id.tv_labe2;
      TextView tvLabe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabe2 == null) {
        break missingId;
      }

      id = R.id.tv_labe3;
      TextView tvLabe3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabe3 == null) {
        break missingId;
      }

      id = R.id.tv_labe4;
      TextView tvLabe4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabe4 == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_setting;
      TextView tvTaskSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSetting == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_toast_label1 and tv_toast_label2 are separate required views; the absence of either
      // stops the bind.
      id = R.id.tv_toast_label1;
      TextView tvToastLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToastLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_toast_label2;
      TextView tvToastLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToastLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The remaining four are plain View instances, so any view class with these IDs passes the
      // cast.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is
      // another type. The earlier cast for llContainer would already have failed first, after the
      // first eight lookups succeeded.
      return new DialogPlanFormulateBinding((ConstraintLayout) rootView, guideLeft, guideLeft1,
          guideRight, guideRight1, layerStartTime, layerTask, layerTimeLength, layerWeek,
          llContainer, tvLabe1, tvLabe2, tvLabe3, tvLabe4, tvStartTime, tvTaskSetting, tvTimeLength,
          tvTitle, tvToastLabel1, tvToastLabel2, tvWeek, viewBg, viewSpace1, viewSpace2, viewSpace3);
    }
    // Converts the recorded ID into its resource name, e.g. "Missing required view with ID:
    // com.evrilix.htsoundpaint:id/tv_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
