/*
 * Gives typed access to the views of the activity_formulate_plan layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up each child view by id in a fixed order and builds the binding only if every required view is
 * present. Four views (layoutContainer, viewBg, viewBottom, viewTop) are optional and may be null.
 * Otherwise bind throws on the first missing required view. Instances are immutable and reachable
 * only through these factories, since the constructor is private.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFormulatePlanBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  private final LinearLayout rootView;

  public final Guideline guideLeft;

  public final Guideline guideRight;

  public final ImageView ivArrowTask;

  public final ImageView ivArrowTime;

  public final ImageView ivArrowWeek;

  public final ImageView ivCover;

  public final ImageView ivStudy;

  public final ImageView ivTimeLength;

  public final Layer layerStartTime;

  public final Layer layerTask;

  public final Layer layerTimeLength;

  public final Layer layerWeek;

  /**
   * Can be null: bind looks it up without a presence check, so callers must test it before use.
   */
  public final LinearLayout layoutContainer;

  public final ConstraintLayout layoutItem;

  public final ProgressBar planProgress;

  public final TextView tvLabe1;

  public final TextView tvLabe2;

  public final TextView tvLabe3;

  public final TextView tvLabe4;

  public final TextView tvName;

  public final TextView tvPlanDate;

  public final TextView tvPlanDes;

  public final TextView tvSave;

  public final TextView tvStartTime;

  public final TextView tvTaskSetting;

  public final TextView tvTimeLength;

  public final TextView tvWeek;

  /**
   * viewBg, viewBottom and viewTop can each be null, because bind never checks them; every other
   * public field is guaranteed non-null.
   */
  public final View viewBg;

  public final View viewBottom;

  public final View viewTop;

  /**
   * Only bind calls this, after every required lookup has returned non-null. The references are
   * stored as given and no views are created here.
   */
  private ActivityFormulatePlanBinding(LinearLayout rootView, Guideline guideLeft,
      Guideline guideRight, ImageView ivArrowTask, ImageView ivArrowTime,
      ImageView ivArrowWeek, ImageView ivCover, ImageView ivStudy,
      ImageView ivTimeLength, Layer layerStartTime, Layer layerTask,
      Layer layerTimeLength, Layer layerWeek, LinearLayout layoutContainer,
      ConstraintLayout layoutItem, ProgressBar planProgress,
      TextView tvLabe1, TextView tvLabe2, TextView tvLabe3,
      TextView tvLabe4, TextView tvName, TextView tvPlanDate,
      TextView tvPlanDes, TextView tvSave, TextView tvStartTime,
      TextView tvTaskSetting, TextView tvTimeLength, TextView tvWeek,
      View viewBg, View viewBottom, View viewTop) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivArrowTask = ivArrowTask;
    this.ivArrowTime = ivArrowTime;
    this.ivArrowWeek = ivArrowWeek;
    this.ivCover = ivCover;
    this.ivStudy = ivStudy;
    this.ivTimeLength = ivTimeLength;
    this.layerStartTime = layerStartTime;
    this.layerTask = layerTask;
    this.layerTimeLength = layerTimeLength;
    this.layerWeek = layerWeek;
    this.layoutContainer = layoutContainer;
    this.layoutItem = layoutItem;
    this.planProgress = planProgress;
    this.tvLabe1 = tvLabe1;
    this.tvLabe2 = tvLabe2;
    this.tvLabe3 = tvLabe3;
    this.tvLabe4 = tvLabe4;
    this.tvName = tvName;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanDes = tvPlanDes;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvTaskSetting = tvTaskSetting;
    this.tvTimeLength = tvTimeLength;
    this.tvWeek = tvWeek;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same root object on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached,
   * e.g. for Activity.setContentView.
   */
  public static ActivityFormulatePlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent, then binds. Passing attachToParent
   * true with a null parent fails at addView with a NullPointerException.
   */
  public static ActivityFormulatePlanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params that match
    // parent. Attaching is done by the explicit addView below, so the root returned is always the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.activity_formulate_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on a missing required view by throwing a NullPointerException that names it, rather than
   * returning null. Because of the casts, a view whose actual class differs from the declared
   * field type raises ClassCastException here.
   */
  public static ActivityFormulatePlanBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Falling off the end of this block is impossible, because it ends in a return, so the code
    // after it runs only through a break.
    missingId: {
      // id is set before each required lookup so that, at a break, it still holds the id that was
      // not found.
      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow_task;
      ImageView ivArrowTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTask == null) {
        break missingId;
      }

      id = R.id.iv_arrow_time;
      ImageView ivArrowTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow_week;
      ImageView ivArrowWeek = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWeek == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.iv_time_length;
      ImageView ivTimeLength = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLength == null) {
        break missingId;
      }

      id = R.id.layer_start_time;
      Layer layerStartTime = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layerStartTime == null) {
        break missingId;
      }

      id = R.id.layer_task;
      Layer layerTask = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layerTask == null) {
        break missingId;
      }

      id = R.id.layer_time_length;
      Layer layerTimeLength = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layerTimeLength == null) {
        break missingId;
      }

      id = R.id.layer_week;
      Layer layerWeek = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layerWeek == null) {
        break missingId;
      }

      // Optional view, may be null.
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_container);

      // The layout_container lookup just above never assigns id, because it cannot break. So id
      // here still holds layer_week until this line overwrites it.
      id = R.id.layout_item;
      ConstraintLayout layoutItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      ProgressBar planProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.tv_labe1;
      TextView tvLabe1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabe1 == null) {
        break missingId;
      }

      id = R.id.tv_labe2;
      TextView tvLabe2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabe2 == null) {
        break missingId;
      }

      id = R.id.tv_labe3;
      TextView tvLabe3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabe3 == null) {
        break missingId;
      }

      id = R.id.tv_labe4;
      TextView tvLabe4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabe4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_date;
      TextView tvPlanDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_des;
      TextView tvPlanDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDes == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_setting;
      TextView tvTaskSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSetting == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Optional views, may be null.
      View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
      // These three lookups are not checked, so a layout lacking view_bg, view_bottom or view_top
      // still binds, with null in those fields.
      View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
      View viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);

      // Reached only when all required views were found. The cast of rootView fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityFormulatePlanBinding((LinearLayout) rootView, guideLeft, guideRight,
          ivArrowTask, ivArrowTime, ivArrowWeek, ivCover, ivStudy, ivTimeLength, layerStartTime,
          layerTask, layerTimeLength, layerWeek, layoutContainer, layoutItem, planProgress, tvLabe1,
          tvLabe2, tvLabe3, tvLabe4, tvName, tvPlanDate, tvPlanDes, tvSave, tvStartTime,
          tvTaskSetting, tvTimeLength, tvWeek, viewBg, viewBottom, viewTop);
    }
    // Turns the failing id into its full resource name. For example, if every view up to
    // tv_plan_date exists but tv_plan_des is missing, id was last set to R.id.tv_plan_des and the
    // name ends in id/tv_plan_des.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
