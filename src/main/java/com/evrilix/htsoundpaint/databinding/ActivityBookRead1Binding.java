/*
 * Holds typed references to the views of the activity_book_read1 layout, so callers can use them
 * without repeated ID lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up each required child by ID in a fixed order and hands all of them to the
 * private constructor. The include_state view is wrapped in its own LayoutMutiStateBinding as soon
 * as it is found, and the remaining lookups then continue. If any lookup returns null, bind stops
 * at that ID and throws, so a returned binding has every field set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * The constructor is private, so instances come only from bind. Every public field is final, so
 * each reference stays fixed for the life of the binding.
 */
public final class ActivityBookRead1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View eyeView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * This is a nested binding object, not a View; the included layout's children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutMutiStateBinding includeState;

  @NonNull
  public final ImageView ivAutoPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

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
   * Only bind calls this, after every lookup has returned non-null; it just stores the references.
   */
  private ActivityBookRead1Binding(@NonNull ConstraintLayout rootView, @NonNull View eyeView,
                                   @NonNull FrameLayout framelayout,
                                   @NonNull LayoutMutiStateBinding includeState,
                                   @NonNull ImageView ivAutoPage, @NonNull ImageView ivBack,
                                   @NonNull ImageView ivBack1, @NonNull ImageView ivCollect,
                                   @NonNull ImageView ivEyes, @NonNull ImageView ivPlay,
                                   @NonNull ImageView ivQuiz, @NonNull ImageView ivVoice,
                                   @NonNull RelativeLayout rlContent,
                                   @NonNull RelativeLayout rlOperation,
                                   @NonNull RelativeLayout rlState, @NonNull SeekBar seekbarProcess,
                                   @NonNull TextView tvPageProcess) {
    this.rootView = rootView;
    this.eyeView = eyeView;
    this.framelayout = framelayout;
    this.includeState = includeState;
    this.ivAutoPage = ivAutoPage;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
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

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's XML layout params are not resolved
   * against any container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBookRead1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookRead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach, so inflate returns
    // the layout's own root rather than the parent. The parent is still used to build layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_book_read1, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRead1Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break the code below the block knows which
    // view was missing.
    int id;
    // Each failed check breaks out of this labelled block, and only a full pass reaches the return
    // inside it. Because lookups run in a fixed order, the error names the first missing ID: if
    // iv_back and rl_state are both absent, the message names iv_back.
    missingId: {
      id = R.id.eye_view;
      View eyeView = ViewBindings.findChildViewById(rootView, id);
      if (eyeView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_state;
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }
      // The included layout's root is bound here, before the lookups below run, so any failure
      // inside that nested bind happens before iv_auto_page is checked.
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

      // The cast assumes the bound root is a ConstraintLayout; passing a view of another type
      // whose children happen to match would throw ClassCastException here.
      return new ActivityBookRead1Binding((ConstraintLayout) rootView, eyeView, framelayout,
          binding_includeState, ivAutoPage, ivBack, ivBack1, ivCollect, ivEyes, ivPlay, ivQuiz,
          ivVoice, rlContent, rlOperation, rlState, seekbarProcess, tvPageProcess);
    }
    // Turns the numeric ID into a readable name of the form "com.evrilix.htsoundpaint:id/iv_back" for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by a break from the block above, so the method never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
