/*
 * Binds the views of the activity_grow_look_plan layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves each child by id, checks the required ones in a fixed order and
 * passes them all to the private constructor. The first required id that is not found stops the
 * lookup and surfaces as a NullPointerException naming that resource. The root must be a
 * LinearLayout because bind casts it, and getRoot returns that same view.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every field bound with a null check is non-null in any
 * instance; the three fields bound without one can hold null.
 */
public final class ActivityGrowLookPlanBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands out this exact object.
   */
  private final LinearLayout rootView;

  /**
   * One of eight guidelines, all required: bind fails if any of guide_left to guide_left3 or
   * guide_right to guide_right3 is absent.
   */
  public final Guideline guideLeft;

  public final Guideline guideLeft1;

  public final Guideline guideLeft2;

  public final Guideline guideLeft3;

  public final Guideline guideRight;

  public final Guideline guideRight1;

  public final Guideline guideRight2;

  public final Guideline guideRight3;

  public final ImageView ivArrow;

  public final ImageView ivCover;

  public final ImageView ivFinishState;

  public final ImageView ivRefresh;

  /**
   * May be null, because bind looks up layout_container without a null check; test it before use.
   */
  public final LinearLayout layoutContainer;

  public final CoordinatorLayout layoutContent;

  public final ConstraintLayout layoutFix;

  public final ConstraintLayout layoutItem;

  public final RelativeLayout planBlock;

  public final ProgressBar planProgress;

  public final RecyclerView planRecyclerview;

  /**
   * Circular view from the app's weight.progress package, separate from planProgress, which is a
   * platform ProgressBar.
   */
  public final CircleBarView progressBar;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvName;

  public final TextView tvPalnState1;

  public final TextView tvPalnState2;

  public final TextView tvPlanDate;

  public final TextView tvPlanDes;

  public final TextView tvProgress;

  public final TextView tvStudy;

  public final TextView tvTitle1;

  public final View viewBg;

  /**
   * May be null, because bind stores the view_space1 lookup unchecked.
   */
  public final View viewSpace1;

  /**
   * May be null, because bind stores the view_space2 lookup unchecked.
   */
  public final View viewSpace2;

  /**
   * Private and assignment-only: it runs no checks of its own and relies on bind to have verified
   * the required views first.
   */
  private ActivityGrowLookPlanBinding(LinearLayout rootView,
      Guideline guideLeft, Guideline guideLeft1, Guideline guideLeft2,
      Guideline guideLeft3, Guideline guideRight, Guideline guideRight1,
      Guideline guideRight2, Guideline guideRight3, ImageView ivArrow,
      ImageView ivCover, ImageView ivFinishState, ImageView ivRefresh,
      LinearLayout layoutContainer, CoordinatorLayout layoutContent,
      ConstraintLayout layoutFix, ConstraintLayout layoutItem,
      RelativeLayout planBlock, ProgressBar planProgress,
      RecyclerView planRecyclerview, CircleBarView progressBar,
      SmartRefreshLayout refreshLayout, TextView tvName,
      TextView tvPalnState1, TextView tvPalnState2, TextView tvPlanDate,
      TextView tvPlanDes, TextView tvProgress, TextView tvStudy,
      TextView tvTitle1, View viewBg, View viewSpace1,
      View viewSpace2) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideLeft2 = guideLeft2;
    this.guideLeft3 = guideLeft3;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.guideRight2 = guideRight2;
    this.guideRight3 = guideRight3;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.ivFinishState = ivFinishState;
    this.ivRefresh = ivRefresh;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutFix = layoutFix;
    this.layoutItem = layoutItem;
    this.planBlock = planBlock;
    this.planProgress = planProgress;
    this.planRecyclerview = planRecyclerview;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.tvName = tvName;
    this.tvPalnState1 = tvPalnState1;
    this.tvPalnState2 = tvPalnState2;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanDes = tvPlanDes;
    this.tvProgress = tvProgress;
    this.tvStudy = tvStudy;
    this.tvTitle1 = tvTitle1;
    this.viewBg = viewBg;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with a covariant LinearLayout return, so callers need no cast.
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams from and ignores the
   * root's layout_ attributes until the view is added somewhere.
   */
  public static ActivityGrowLookPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams that suit it. If attachToParent is true
   * and parent is null, the call fails at addView with a NullPointerException.
   */
  public static ActivityGrowLookPlanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_grow_look_plan, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, only when asked, keeping the returned root
      // the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup stores its id in id before searching, so a break leaves id naming exactly
   * the view not found. For example, if only tv_name is absent, the twenty-one checks before it
   * pass and the exception reports tv_name.
   */
  public static ActivityGrowLookPlanBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The checks run top to bottom, so when several views are absent only the earliest in this
      // order, starting with guide_left, is reported.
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

      id = R.id.guide_left2;
      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
        break missingId;
      }

      id = R.id.guide_left3;
      Guideline guideLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft3 == null) {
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

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.guide_right3;
      Guideline guideRight3 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_finish_state;
      ImageView ivFinishState = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishState == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // No null check: layout_container is bound even when absent, leaving the field null instead
      // of failing bind.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layout_container);

      id = R.id.layout_content;
      CoordinatorLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_fix;
      ConstraintLayout layoutFix = ViewBindings.findChildViewById(rootView, id);
      if (layoutFix == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.plan_block;
      RelativeLayout planBlock = ViewBindings.findChildViewById(rootView, id);
      if (planBlock == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      ProgressBar planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.plan_recyclerview;
      RecyclerView planRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Both spacer lookups skip the null check, like layout_container, so their fields may be
      // null.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // Reached only when every checked lookup succeeded. The cast runs last, so a root that is
      // not a LinearLayout throws ClassCastException only after all lookups.
      return new ActivityGrowLookPlanBinding((LinearLayout) rootView, guideLeft, guideLeft1,
          guideLeft2, guideLeft3, guideRight, guideRight1, guideRight2, guideRight3, ivArrow,
          ivCover, ivFinishState, ivRefresh, layoutContainer, layoutContent, layoutFix, layoutItem,
          planBlock, planProgress, planRecyclerview, progressBar, refreshLayout, tvName,
          tvPalnState1, tvPalnState2, tvPlanDate, tvPlanDes, tvProgress, tvStudy, tvTitle1, viewBg,
          viewSpace1, viewSpace2);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException, the same type as a null dereference, and names only the first
    // absent id in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
