/*
 * Binds the dialog_story_guide layout, a ConstraintLayout holding two Group helpers, image and
 * text views and the app's CircularProgressView, to typed final fields. inflate produces the
 * layout root and passes it to bind. bind resolves thirteen children by id in a fixed order and
 * exposes the root itself as layoutContainer. The binding is built only if every lookup succeeds;
 * the first id with no view is named in a NullPointerException, leaving no partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

public final class DialogStoryGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: it is found like any child view, and changing its visibility changes
   * that of every view it references.
   */
  @NonNull
  public final Group groupPlay;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTipPlay;

  @NonNull
  public final ImageView ivTipPlayOften;

  /**
   * Same object as the root returned by getRoot; bind assigns it without an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as plain View, so any view class under view_progress_bg is accepted.
   */
  @NonNull
  public final View viewProgressBg;

  /**
   * Private; only bind calls it, after confirming that every argument is non-null.
   */
  private DialogStoryGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPlay,
      @NonNull Group groupProgress, @NonNull ImageView ivEvaluator, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTip, @NonNull ImageView ivTipPlay,
      @NonNull ImageView ivTipPlayOften, @NonNull ConstraintLayout layoutContainer,
      @NonNull RelativeLayout layoutProgress, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvPlay, @NonNull TextView tvProgress, @NonNull View viewProgressBg) {
    this.rootView = rootView;
    this.groupPlay = groupPlay;
    this.groupProgress = groupProgress;
    this.ivEvaluator = ivEvaluator;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivTip = ivTip;
    this.ivTipPlay = ivTipPlay;
    this.ivTipPlayOften = ivTipPlayOften;
    this.layoutContainer = layoutContainer;
    this.layoutProgress = layoutProgress;
    this.timeProgress = timeProgress;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.viewProgressBg = viewProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the inflater returns the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_story_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryGuideBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the labeled block reports exactly the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.group_play;
      Group groupPlay = ViewBindings.findChildViewById(rootView, id);
      if (groupPlay == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_tip_play;
      ImageView ivTipPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTipPlay == null) {
        break missingId;
      }

      id = R.id.iv_tip_play_often;
      ImageView ivTipPlayOften = ViewBindings.findChildViewById(rootView, id);
      if (ivTipPlayOften == null) {
        break missingId;
      }

      // Taking the root directly means a root that is not a ConstraintLayout fails with
      // ClassCastException here, after eight lookups have succeeded.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.time_progress;
      // The generic lookup result is cast to CircularProgressView, so another type under
      // time_progress throws ClassCastException.
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      return new DialogStoryGuideBinding((ConstraintLayout) rootView, groupPlay, groupProgress,
          ivEvaluator, ivNext, ivPlay, ivTip, ivTipPlay, ivTipPlayOften, layoutContainer,
          layoutProgress, timeProgress, tvPlay, tvProgress, viewProgressBg);
    }
    // For example, if group_play is found but group_progress is not, id is R.id.group_progress and
    // the message ends with its name, of the form package:id/group_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
