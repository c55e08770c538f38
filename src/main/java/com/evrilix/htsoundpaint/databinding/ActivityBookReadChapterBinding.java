/*
 * Binds the activity_book_read_chapter layout: a ConstraintLayout root holding a
 * CustomFrameLayout, an included state layout, a plain View, nine ImageViews, three
 * RelativeLayouts, a SeekBar and a TextView. The inflate methods build the layout and hand its
 * root to bind. bind looks up all seventeen children by ID in a fixed order and wraps
 * include_state in a LayoutMutiStateBinding as soon as it is found. Only a full set of non-null
 * views reaches the private constructor; the first missing ID ends the scan and is reported in a
 * NullPointerException.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomFrameLayout;

public final class ActivityBookReadChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View eyeView;

  /**
   * This field is typed as CustomFrameLayout, unlike the plain FrameLayout with the same ID in
   * ActivityBookRead1Binding, so this layout must declare that class at this ID.
   */
  @NonNull
  public final CustomFrameLayout framelayout;

  /**
   * This is a nested binding, not a View; its root and children are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutMutiStateBinding includeState;

  @NonNull
  public final ImageView ivAutoPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  /**
   * This is the one view this binding has beyond those in ActivityBookRead1Binding. bind looks it
   * up between iv_back1 and iv_collect.
   */
  @NonNull
  public final ImageView ivChapter;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivQuiz;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final SeekBar seekbarProcess;

  @NonNull
  public final TextView tvPageProcess;

  /**
   * Private, so that only bind can build an instance, and only after checking every view.
   */
  private ActivityBookReadChapterBinding(@NonNull ConstraintLayout rootView, @NonNull View eyeView,
                                         @NonNull CustomFrameLayout framelayout,
                                         @NonNull LayoutMutiStateBinding includeState,
                                         @NonNull ImageView ivAutoPage, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivBack1, @NonNull ImageView ivChapter,
                                         @NonNull ImageView ivCollect, @NonNull ImageView ivEyes,
                                         @NonNull ImageView ivPlay, @NonNull ImageView ivQuiz,
                                         @NonNull ImageView ivVoice,
                                         @NonNull RelativeLayout rlContent,
                                         @NonNull RelativeLayout rlOperation,
                                         @NonNull RelativeLayout rlState,
                                         @NonNull SeekBar seekbarProcess,
                                         @NonNull TextView tvPageProcess) {
    this.rootView = rootView;
    this.eyeView = eyeView;
    this.framelayout = framelayout;
    this.includeState = includeState;
    this.ivAutoPage = ivAutoPage;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivChapter = ivChapter;
    this.ivCollect = ivCollect;
    this.ivEyes = ivEyes;
    this.ivPlay = ivPlay;
    this.ivQuiz = ivQuiz;
    this.ivVoice = ivVoice;
    this.rlContent = rlContent;
    this.rlOperation = rlOperation;
    this.rlState = rlState;
    this.seekbarProcess = seekbarProcess;
    this.tvPageProcess = tvPageProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. When attaching is
    // requested, the root is added below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_read_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadChapterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.eye_view;
      View eyeView = ViewBindings.findChildViewById(rootView, id);
      if (eyeView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      // The CustomFrameLayout type is inferred from this assignment, so a plain FrameLayout at
      // this ID would throw ClassCastException rather than break to the error path.
      CustomFrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_state;
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }
      // This runs right after the include root is found, so a failure inside the nested bind
      // surfaces before iv_auto_page is checked.
      LayoutMutiStateBinding binding_includeState = LayoutMutiStateBinding.bind(includeState);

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

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      // Example: a layout missing only iv_chapter passes the first six lookups, breaks here, and
      // reports iv_chapter.
      id = R.id.iv_chapter;
      ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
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

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = ViewBindings.findChildViewById(rootView, id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.seekbar_process;
      SeekBar seekbarProcess = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProcess == null) {
        break missingId;
      }

      id = R.id.tv_page_process;
      TextView tvPageProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvPageProcess == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityBookReadChapterBinding((ConstraintLayout) rootView, eyeView, framelayout,
          binding_includeState, ivAutoPage, ivBack, ivBack1, ivChapter, ivCollect, ivEyes, ivPlay,
          ivQuiz, ivVoice, rlContent, rlOperation, rlState, seekbarProcess, tvPageProcess);
    }
    // Converts the failing ID to a readable name, such as "com.evrilix.htsoundpaint:id/iv_chapter",
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
