/*
 * Gives typed, direct access to the root and nineteen child views of the activity_my_read_writer
 * layout: Guidelines, a constraint Group, images, best-score texts, plain Views, a nested
 * ConstraintLayout and a RecyclerView. Callers get an instance either from inflate, which inflates
 * the layout and forwards its root to bind, or by calling bind on a root they already have. bind
 * checks the views one by one in a fixed order and builds the binding only when all nineteen
 * exist. The first absent id stops the process with an exception that names it. The root is cast
 * to ConstraintLayout, so the layout's top element must be one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityMyReadWriterBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as the ConstraintLayout it was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper object; bind requires it like any other child, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Group groupBestBg;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBestPlay;

  @NonNull
  public final ImageView ivBestScoreBg;

  @NonNull
  public final ImageView ivBestShare;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivWorkList;

  @NonNull
  public final TextView tvBestDate;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvBestScoreUnit;

  /**
   * Typed only as View, so callers get no widget-specific methods through it; viewSpace and
   * viewWriterSpace are typed the same way.
   */
  @NonNull
  public final View viewBestBg;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewWriterSpace;

  @NonNull
  public final RecyclerView workRecyclerview;

  /**
   * Private, with parameters in the same order as the fields. Only bind calls it, once every view
   * is known to be non-null.
   */
  private ActivityMyReadWriterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBestBg, @NonNull Guideline guideCenter, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ImageView icBack, @NonNull ImageView ivBestPlay,
      @NonNull ImageView ivBestScoreBg, @NonNull ImageView ivBestShare, @NonNull ImageView ivBg,
      @NonNull ImageView ivPic, @NonNull ImageView ivWorkList, @NonNull TextView tvBestDate,
      @NonNull TextView tvBestScore, @NonNull TextView tvBestScoreUnit, @NonNull View viewBestBg,
      @NonNull ConstraintLayout viewBg, @NonNull View viewSpace, @NonNull View viewWriterSpace,
      @NonNull RecyclerView workRecyclerview) {
    this.rootView = rootView;
    this.groupBestBg = groupBestBg;
    this.guideCenter = guideCenter;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.icBack = icBack;
    this.ivBestPlay = ivBestPlay;
    this.ivBestScoreBg = ivBestScoreBg;
    this.ivBestShare = ivBestShare;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ivWorkList = ivWorkList;
    this.tvBestDate = tvBestDate;
    this.tvBestScore = tvBestScore;
    this.tvBestScoreUnit = tvBestScoreUnit;
    this.viewBestBg = viewBestBg;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
    this.viewWriterSpace = viewWriterSpace;
    this.workRecyclerview = workRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReadWriterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root that is not attached to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReadWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, because with true it would return parent instead
    // of the layout root. The root is attached below instead, so bind always receives the layout's
    // own top view.
    View root = inflater.inflate(R.layout.activity_my_read_writer, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReadWriterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left on that view, so the throw after
    // the block reports exactly the first missing one.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If group_best_bg is absent,
      // none of the other eighteen views are searched for and the message names group_best_bg.
      id = R.id.group_best_bg;
      Group groupBestBg = ViewBindings.findChildViewById(rootView, id);
      if (groupBestBg == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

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

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_best_play;
      ImageView ivBestPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBestPlay == null) {
        break missingId;
      }

      id = R.id.iv_best_score_bg;
      ImageView ivBestScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBestScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_best_share;
      ImageView ivBestShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBestShare == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_work_list;
      ImageView ivWorkList = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkList == null) {
        break missingId;
      }

      id = R.id.tv_best_date;
      TextView tvBestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBestDate == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_best_score_unit;
      TextView tvBestScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScoreUnit == null) {
        break missingId;
      }

      id = R.id.view_best_bg;
      View viewBestBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBestBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The generic lookup takes its type from this assignment. A view with this id that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of breaking to the
      // missing-id path.
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_writer_space;
      View viewWriterSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewWriterSpace == null) {
        break missingId;
      }

      id = R.id.work_recyclerview;
      RecyclerView workRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the unchecked root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityMyReadWriterBinding((ConstraintLayout) rootView, groupBestBg, guideCenter,
          guideLeft, guideRight, icBack, ivBestPlay, ivBestScoreBg, ivBestShare, ivBg, ivPic,
          ivWorkList, tvBestDate, tvBestScore, tvBestScoreUnit, viewBestBg, viewBg, viewSpace,
          viewWriterSpace, workRecyclerview);
    }
    // id here always belongs to the first view that was not found, since the only way out of the
    // block other than the return is a break. getResourceName turns it into package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
