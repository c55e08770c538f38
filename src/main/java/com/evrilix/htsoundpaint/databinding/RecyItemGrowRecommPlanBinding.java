/*
 * Holds typed references to the children of the R.layout.recy_item_grow_recomm_plan row: two
 * guidelines, four images, a progress bar, four text views and five spacer views. It also keeps
 * the root under a second name, layoutItem. inflate builds the tree and forwards it to bind, and
 * bind can also be called on an existing tree. bind requires fifteen children and throws
 * NullPointerException naming the first one missing. Only viewSpace5 may be absent, in which case
 * it is stored as null. Callers must null-check viewSpace5 but may use every other field directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * 计划推荐列表
 */
public final class RecyItemGrowRecommPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLookPlan;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * The root itself, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final ProgressBar planProgress;

  @NonNull
  public final TextView tvPlanDate;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanFlag;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final View viewSpace4;

  /**
   * Null when the inflated layout has no view_space5; it is the only field of this class that may
   * be null.
   */
  @Nullable
  public final View viewSpace5;

  private RecyItemGrowRecommPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivCover,
      @NonNull ImageView ivLookPlan, @NonNull ImageView ivStudy, @NonNull ImageView ivUnlock,
      @NonNull ConstraintLayout layoutItem, @NonNull ProgressBar planProgress,
      @NonNull TextView tvPlanDate, @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanFlag,
      @NonNull TextView tvPlanName, @NonNull View viewSpace1, @NonNull View viewSpace2,
      @NonNull View viewSpace3, @NonNull View viewSpace4, @Nullable View viewSpace5) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivCover = ivCover;
    this.ivLookPlan = ivLookPlan;
    this.ivStudy = ivStudy;
    this.ivUnlock = ivUnlock;
    this.layoutItem = layoutItem;
    this.planProgress = planProgress;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanFlag = tvPlanFlag;
    this.tvPlanName = tvPlanName;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGrowRecommPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGrowRecommPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the row is created unattached; the later addView
    // attaches it only when asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.recy_item_grow_recomm_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGrowRecommPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each required lookup, so a break carries the id of the view that was
    // null. For example, if view_space3 is absent, the first thirteen required lookups succeed, id
    // becomes R.id.view_space3, and the message after the block names view_space3.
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_look_plan;
      ImageView ivLookPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPlan == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // Because findChildViewById does not match the root itself, the root is cast directly; a
      // root of another type throws ClassCastException here.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.plan_progress;
      ProgressBar planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_date;
      TextView tvPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_flag;
      TextView tvPlanFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanFlag == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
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

      id = R.id.view_space4;
      View viewSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace4 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View viewSpace5 = ViewBindings.findChildViewById(rootView, R.id.view_space5);

      // viewSpace5 is looked up without writing id and without a null check, so its absence never
      // breaks out of the block, and id still names the last required view if a later change adds
      // a failure after it.
      return new RecyItemGrowRecommPlanBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivCover, ivLookPlan, ivStudy, ivUnlock, layoutItem, planProgress, tvPlanDate, tvPlanDesc,
          tvPlanFlag, tvPlanName, viewSpace1, viewSpace2, viewSpace3, viewSpace4, viewSpace5);
    }
    // Reached only through a break. The resource name of the first missing required view becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
