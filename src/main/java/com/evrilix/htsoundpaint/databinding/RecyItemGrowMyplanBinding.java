/*
 * Binds the recy_item_grow_myplan layout to final fields: a ConstraintLayout holding guidelines,
 * images, a Layer, two progress views, and several text and spacer views. inflate creates the tree
 * and passes its root to bind, which searches for each child by id in a fixed order. Every child
 * except ivBg, ivDivider, viewBg, viewSpace2 and viewSpace3 is required, and bind throws
 * NullPointerException naming the first required one that is absent. Those five are looked up
 * without a check and stay null when the inflated layout lacks them. The root is exposed both
 * through getRoot and as layoutItem.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemGrowMyplanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight1;

  /**
   * Null when the inflated layout has no iv_bg view.
   */
  @Nullable
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  /**
   * Null when the layout has no iv_divider. Each optional view is looked up on its own, so this
   * one can be null while ivBg is present.
   */
  @Nullable
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivFinishState;

  /**
   * A ConstraintLayout helper that groups the views it references. It is bound like any other
   * required child.
   */
  @NonNull
  public final Layer layerPlanDetail;

  /**
   * Same instance as rootView, obtained by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * planProgress is a platform ProgressBar and progressBar below is a CircleBarView; despite the
   * similar names they are different views.
   */
  @NonNull
  public final ProgressBar planProgress;

  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPalnState1;

  @NonNull
  public final TextView tvPalnState2;

  @NonNull
  public final TextView tvPlanDate;

  @NonNull
  public final TextView tvPlanDes;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStudy;

  /**
   * Null when the layout has no view_bg.
   */
  @Nullable
  public final View viewBg;

  /**
   * Required, unlike the other spacer fields, so bind throws if view_space is absent.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Null when view_space2 is absent.
   */
  @Nullable
  public final View viewSpace2;

  /**
   * Null when view_space3 is absent.
   */
  @Nullable
  public final View viewSpace3;

  private RecyItemGrowMyplanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft1, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight1, @Nullable ImageView ivBg, @NonNull ImageView ivCover,
      @Nullable ImageView ivDivider, @NonNull ImageView ivFinishState,
      @NonNull Layer layerPlanDetail, @NonNull ConstraintLayout layoutItem,
      @NonNull ProgressBar planProgress, @NonNull CircleBarView progressBar, @NonNull TextView tvName,
      @NonNull TextView tvPalnState1, @NonNull TextView tvPalnState2, @NonNull TextView tvPlanDate,
      @NonNull TextView tvPlanDes, @NonNull TextView tvProgress, @NonNull TextView tvStudy,
      @Nullable View viewBg, @NonNull View viewSpace, @Nullable View viewSpace2,
      @Nullable View viewSpace3) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDivider = ivDivider;
    this.ivFinishState = ivFinishState;
    this.layerPlanDetail = layerPlanDetail;
    this.layoutItem = layoutItem;
    this.planProgress = planProgress;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvPalnState1 = tvPalnState1;
    this.tvPalnState2 = tvPalnState2;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanDes = tvPlanDes;
    this.tvProgress = tvProgress;
    this.tvStudy = tvStudy;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGrowMyplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGrowMyplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it. The
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_grow_myplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGrowMyplanBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups set id first, so a break leaves it naming the missing view. Optional
    // lookups pass their id straight to the search and never break, so a missing optional view can
    // never be the reported failure.
    missingId: {
      id = R.id.guide_left;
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

      // Optional view, absent in some layout variants
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Optional, so there is no break and the field keeps null when iv_divider is absent.
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, R.id.iv_divider);

      id = R.id.iv_finish_state;
      ImageView ivFinishState = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishState == null) {
        break missingId;
      }

      id = R.id.layer_plan_detail;
      Layer layerPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (layerPlanDetail == null) {
        break missingId;
      }

      // The item layout is the root itself, so it comes from a cast and cannot be missing. A root
      // of another type throws ClassCastException.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.plan_progress;
      ProgressBar planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paln_state1;
      TextView tvPalnState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPalnState1 == null) {
        break missingId;
      }

      id = R.id.tv_paln_state2;
      TextView tvPalnState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPalnState2 == null) {
        break missingId;
      }

      id = R.id.tv_plan_date;
      TextView tvPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_des;
      TextView tvPlanDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);

      // viewSpace is required even though its neighbours viewBg, viewSpace2 and viewSpace3 are
      // not, so removing view_space from the layout makes bind throw.
      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

      // Reached only when every required lookup succeeded. ivBg, ivDivider, viewBg, viewSpace2 and
      // viewSpace3 may still be null here.
      return new RecyItemGrowMyplanBinding((ConstraintLayout) rootView, guideLeft, guideLeft1,
          guideRight, guideRight1, ivBg, ivCover, ivDivider, ivFinishState, layerPlanDetail,
          layoutItem, planProgress, progressBar, tvName, tvPalnState1, tvPalnState2, tvPlanDate,
          tvPlanDes, tvProgress, tvStudy, viewBg, viewSpace, viewSpace2, viewSpace3);
    }
    // getResourceName turns the int back into a readable name such as
    // com.evrilix.htsoundpaint:id/tv_study, so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
