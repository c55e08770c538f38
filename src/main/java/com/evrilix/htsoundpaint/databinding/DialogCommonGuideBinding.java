/*
 * Wraps the dialog_common_guide layout so callers reach its sixteen child views through typed
 * final fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree. bind finds each required child by id and either
 * returns a filled instance or throws. getRoot hands back the root view. An instance does not
 * change once built, and its fields point at views inside the tree that getRoot returns.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Instances come only from bind, through the private constructor, so any caller holding one knows
 * that every view field passed bind's null check.
 */
public final class DialogCommonGuideBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it is given to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAutoPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivQuiz;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivZm;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final SeekBar seekbarProcess;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPageProcess;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvToast;

  /**
   * Only stores references. bind returns before reaching this when any lookup fails, so no
   * argument is ever null.
   */
  private DialogCommonGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAutoPage,
      @NonNull ImageView ivBack, @NonNull ImageView ivCollect, @NonNull ImageView ivEyes,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPoint, @NonNull ImageView ivQuiz,
      @NonNull ImageView ivVoice, @NonNull ImageView ivZm, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout rlOperation, @NonNull SeekBar seekbarProcess,
      @NonNull TextView tvNext, @NonNull TextView tvPageProcess, @NonNull TextView tvPageTotal,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.ivAutoPage = ivAutoPage;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivEyes = ivEyes;
    this.ivPlay = ivPlay;
    this.ivPoint = ivPoint;
    this.ivQuiz = ivQuiz;
    this.ivVoice = ivVoice;
    this.ivZm = ivZm;
    this.layoutBottom = layoutBottom;
    this.rlOperation = rlOperation;
    this.seekbarProcess = seekbarProcess;
    this.tvNext = tvNext;
    this.tvPageProcess = tvPageProcess;
    this.tvPageTotal = tvPageTotal;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to build
   * LayoutParams from and are ignored; the tree comes back detached.
   */
  @NonNull
  public static DialogCommonGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root rather than parent;
    // parent only supplies LayoutParams, and root is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_common_guide, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCommonGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // id that failed. Checks run in field order, so if both iv_back and tv_toast are missing the
    // message names iv_back.
    missingId: {
      id = R.id.iv_auto_page;
      ImageView ivAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_eyes;
      ImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_quiz;
      ImageView ivQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiz == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_zm;
      ImageView ivZm = ViewBindings.findChildViewById(rootView, id);
      if (ivZm == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.seekbar_process;
      SeekBar seekbarProcess = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProcess == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other view type throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new DialogCommonGuideBinding((RelativeLayout) rootView, ivAutoPage, ivBack, ivCollect,
          ivEyes, ivPlay, ivPoint, ivQuiz, ivVoice, ivZm, layoutBottom, rlOperation, seekbarProcess,
          tvNext, tvPageProcess, tvPageTotal, tvToast);
    }
    // getResourceName gives the full name, for example "com.evrilix.htsoundpaint:id/iv_back" when
    // ivBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
