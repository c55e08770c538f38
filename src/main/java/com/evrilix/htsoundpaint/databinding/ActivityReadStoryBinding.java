/*
 * Binds the views of the read-story layout to typed final fields, including two ConstraintLayout
 * Group helpers and custom frame and circular-progress views. inflate always inflates the layout
 * unattached, optionally adds it to the given parent, and hands the root to bind. bind looks up
 * twenty-two required children in a fixed order. The first one missing stops the search and is
 * reported by resource name in a NullPointerException. Only a complete set of lookups reaches the
 * private constructor, so callers never see a partly filled binding.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomFrameLayout;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field comes from one successful bind call and is final, so holding the binding
 * keeps references to all these views for as long as it is held.
 */
public final class ActivityReadStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout framelayout;

  /**
   * Group is a ConstraintLayout helper rather than a drawn widget, yet bind requires it just like
   * the visible views; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group groupCountdown;

  @NonNull
  public final Group groupSlideAnim;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivFinishGif;

  @NonNull
  public final ImageView ivGuideHand;

  @NonNull
  public final ImageView ivGuideSlide;

  @NonNull
  public final ImageView ivPlayStandard;

  @NonNull
  public final ImageView ivPlayUser;

  @NonNull
  public final ImageView ivRecordFinish;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPageProcess;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvSplit;

  /**
   * viewBottomBg, viewCountdown, viewPage and viewProgressBg are typed as plain View, so callers
   * get only the base View API for them.
   */
  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewCountdown;

  @NonNull
  public final View viewPage;

  @NonNull
  public final View viewProgressBg;

  /**
   * Stores the references exactly as given, without checks; non-null values are guaranteed only
   * because bind is the sole caller.
   */
  private ActivityReadStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout framelayout, @NonNull Group groupCountdown,
      @NonNull Group groupSlideAnim, @NonNull ImageView ivBack, @NonNull ImageView ivEvaluator,
      @NonNull ImageView ivFinishGif, @NonNull ImageView ivGuideHand,
      @NonNull ImageView ivGuideSlide, @NonNull ImageView ivPlayStandard,
      @NonNull ImageView ivPlayUser, @NonNull ImageView ivRecordFinish, @NonNull ImageView ivTip,
      @NonNull RelativeLayout layoutProgress, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvCountdown, @NonNull TextView tvPageProcess,
      @NonNull TextView tvPageTotal, @NonNull TextView tvSplit, @NonNull View viewBottomBg,
      @NonNull View viewCountdown, @NonNull View viewPage, @NonNull View viewProgressBg) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.groupCountdown = groupCountdown;
    this.groupSlideAnim = groupSlideAnim;
    this.ivBack = ivBack;
    this.ivEvaluator = ivEvaluator;
    this.ivFinishGif = ivFinishGif;
    this.ivGuideHand = ivGuideHand;
    this.ivGuideSlide = ivGuideSlide;
    this.ivPlayStandard = ivPlayStandard;
    this.ivPlayUser = ivPlayUser;
    this.ivRecordFinish = ivRecordFinish;
    this.ivTip = ivTip;
    this.layoutProgress = layoutProgress;
    this.timeProgress = timeProgress;
    this.tvCountdown = tvCountdown;
    this.tvPageProcess = tvPageProcess;
    this.tvPageTotal = tvPageTotal;
    this.tvSplit = tvSplit;
    this.viewBottomBg = viewBottomBg;
    this.viewCountdown = viewCountdown;
    this.viewPage = viewPage;
    this.viewProgressBg = viewProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is returned detached and the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not the parent;
    // attaching, if wanted, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_read_story, parent, false);
    // With attachToParent true the parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below while
    // keeping id set to the view that was missing.
    missingId: {
      // Lookup order follows the constructor's parameter order, and it decides which id is
      // reported when several views are missing.
      id = R.id.framelayout;
      CustomFrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.group_countdown;
      Group groupCountdown = ViewBindings.findChildViewById(rootView, id);
      if (groupCountdown == null) {
        break missingId;
      }

      id = R.id.group_slide_anim;
      Group groupSlideAnim = ViewBindings.findChildViewById(rootView, id);
      if (groupSlideAnim == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_finish_gif;
      ImageView ivFinishGif = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishGif == null) {
        break missingId;
      }

      id = R.id.iv_guide_hand;
      ImageView ivGuideHand = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideHand == null) {
        break missingId;
      }

      id = R.id.iv_guide_slide;
      ImageView ivGuideSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideSlide == null) {
        break missingId;
      }

      id = R.id.iv_play_standard;
      ImageView ivPlayStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStandard == null) {
        break missingId;
      }

      id = R.id.iv_play_user;
      ImageView ivPlayUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.id.iv_record_finish;
      ImageView ivRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordFinish == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // timeProgress is read through its CircularProgressView type, so a view of another class at
      // this id makes the assignment throw ClassCastException instead of the missing-view message.
      id = R.id.time_progress;
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_page_process;
      TextView tvPageProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvPageProcess == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_countdown;
      View viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }

      id = R.id.view_page;
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-two lookups succeed; a layout
      // with a different root type fails here with ClassCastException.
      return new ActivityReadStoryBinding((ConstraintLayout) rootView, framelayout, groupCountdown,
          groupSlideAnim, ivBack, ivEvaluator, ivFinishGif, ivGuideHand, ivGuideSlide,
          ivPlayStandard, ivPlayUser, ivRecordFinish, ivTip, layoutProgress, timeProgress,
          tvCountdown, tvPageProcess, tvPageTotal, tvSplit, viewBottomBg, viewCountdown, viewPage,
          viewProgressBg);
    }
    // Example: if the layout lacked iv_tip, the first eleven lookups succeed, id holds
    // R.id.iv_tip, the ten later views are skipped, and the exception message ends with iv_tip's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
