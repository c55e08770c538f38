/*
 * Binds the activity_simple_record layout, which has a ConstraintLayout root, to typed fields for
 * its pager, image views, progress view and text views. inflate creates the view tree and passes
 * it to bind. bind looks up fifteen required ids in order, throwing with the name of the first one
 * absent, and then one optional id that may resolve to null. Only viewSpace can be null, so it is
 * the one reference callers must check before use.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleRecordBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 cardViewpager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayStandard;

  @NonNull
  public final ImageView ivPlayUser;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * This is a custom view class from the app's own package. bind casts to it, so the view with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final View viewPage;

  /**
   * Set from a lookup with no null check, so it is null whenever the layout in use lacks
   * view_space. The other fields are guaranteed non-null by bind.
   */
  @Nullable
  public final View viewSpace;

  /**
   * Only bind calls this, and viewSpace is the one argument allowed to be null.
   */
  private ActivitySimpleRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 cardViewpager, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivEvaluator, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlayStandard, @NonNull ImageView ivPlayUser, @NonNull ImageView ivPre,
      @NonNull RelativeLayout layoutProgress, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvPage, @NonNull TextView tvPageTotal, @NonNull TextView tvScore,
      @NonNull TextView tvSplit, @NonNull View viewPage, @Nullable View viewSpace) {
    this.rootView = rootView;
    this.cardViewpager = cardViewpager;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivEvaluator = ivEvaluator;
    this.ivNext = ivNext;
    this.ivPlayStandard = ivPlayStandard;
    this.ivPlayUser = ivPlayUser;
    this.ivPre = ivPre;
    this.layoutProgress = layoutProgress;
    this.timeProgress = timeProgress;
    this.tvPage = tvPage;
    this.tvPageTotal = tvPageTotal;
    this.tvScore = tvScore;
    this.tvSplit = tvSplit;
    this.viewPage = viewPage;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root for bind. The parent, if given,
    // only shapes layout params, and the addView below fails on a null parent.
    View root = inflater.inflate(R.layout.activity_simple_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each break exits with id naming the failed lookup. For example, if card_viewpager and
    // iv_back are found but iv_bg is not, the error names iv_bg and the later required lookups are
    // skipped.
    missingId: {
      id = R.id.card_viewpager;
      // A view with this id but of another class throws ClassCastException here rather than
      // reaching the null check.
      ViewPager2 cardViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (cardViewpager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_standard;
      ImageView ivPlayStandard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStandard == null) {
        break missingId;
      }

      id = R.id.iv_play_user;
      ImageView ivPlayUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress =
          (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.view_page;
      // Kept as plain View with no cast, so any view type with this id satisfies it.
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // This view is optional and may be absent from the layout.
      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.view_space);

      // The optional lookup just above passes its id directly instead of going through id. Its
      // absence therefore never reaches the error path.
      return new ActivitySimpleRecordBinding((ConstraintLayout) rootView, cardViewpager, ivBack,
          ivBg, ivEvaluator, ivNext, ivPlayStandard, ivPlayUser, ivPre, layoutProgress,
          timeProgress, tvPage, tvPageTotal, tvScore, tvSplit, viewPage, viewSpace);
    }
    // getResourceName turns the id into its full name for the message. An id not in these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
