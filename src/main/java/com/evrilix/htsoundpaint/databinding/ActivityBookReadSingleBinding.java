/*
 * Turns the activity_book_read_single layout into a typed holder of its views, so callers use
 * final fields instead of id lookups. The inflate overloads create the tree and hand its root to
 * bind, which can also wrap a tree built elsewhere. bind checks 24 required ids in a fixed order,
 * casts each view it finds, and builds the object through a private constructor only after every
 * check passes. Unlike ActivityBookReadLinkBinding, it looks up no layout_bottom or tv_page_total.
 * A missing id ends bind with a NullPointerException naming the first absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomFrameLayout;
import com.evrilix.htsoundpaint.weight.player.JzvdStdEBook;
import com.evrilix.htsoundpaint.weight.textview.CustomStrokeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBookReadSingleBinding implements ViewBinding {
  /**
   * Top-level view, exposed through getRoot; bind casts the passed root to ConstraintLayout, so
   * any other root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so no cast is applied to it and a widget of any class with eye_view is
   * accepted.
   */
  @NonNull
  public final View eyeView;

  @NonNull
  public final CustomFrameLayout framelayout;

  /**
   * A nested binding built by bind from the view under include_state, rather than that view
   * itself.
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
  public final ImageView ivVideoBack;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivZm;

  /**
   * bind casts the view found under jzvdStd to this class, so a view of an unrelated class with
   * that id fails with ClassCastException.
   */
  @NonNull
  public final JzvdStdEBook jzvdStd;

  @NonNull
  public final RelativeLayout layoutVideoBack;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SeekBar seekbarProcess;

  @NonNull
  public final TextView tvPageProcess;

  @NonNull
  public final CustomStrokeTextView tvText;

  /**
   * Private, so only bind creates instances, and it passes only references it has already checked
   * for null.
   */
  private ActivityBookReadSingleBinding(@NonNull ConstraintLayout rootView, @NonNull View eyeView,
      @NonNull CustomFrameLayout framelayout, @NonNull LayoutMutiStateBinding includeState,
      @NonNull ImageView ivAutoPage, @NonNull ImageView ivBack, @NonNull ImageView ivBack1,
      @NonNull ImageView ivCollect, @NonNull ImageView ivEyes, @NonNull ImageView ivPlay,
      @NonNull ImageView ivQuiz, @NonNull ImageView ivVideoBack, @NonNull ImageView ivVoice,
      @NonNull ImageView ivZm, @NonNull JzvdStdEBook jzvdStd,
      @NonNull RelativeLayout layoutVideoBack, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlOperation, @NonNull RelativeLayout rlState,
      @NonNull RelativeLayout rlSubtitle, @NonNull ScrollView scrollview,
      @NonNull SeekBar seekbarProcess, @NonNull TextView tvPageProcess,
      @NonNull CustomStrokeTextView tvText) {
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
    this.ivVideoBack = ivVideoBack;
    this.ivVoice = ivVoice;
    this.ivZm = ivZm;
    this.jzvdStd = jzvdStd;
    this.layoutVideoBack = layoutVideoBack;
    this.rlContent = rlContent;
    this.rlOperation = rlOperation;
    this.rlState = rlState;
    this.rlSubtitle = rlSubtitle;
    this.scrollview = scrollview;
    this.seekbarProcess = seekbarProcess;
    this.tvPageProcess = tvPageProcess;
    this.tvText = tvText;
  }

  /**
   * Returns the exact view that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's LayoutParams are not built from any parent and the root is left
   * unattached.
   */
  @NonNull
  public static ActivityBookReadSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false, and parent only shapes its LayoutParams;
   * when attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityBookReadSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_read_single, parent, false);
    // Adding happens before bind, so a missing id throws after the root has already been placed in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any tree that already exists; its lookups follow the written order, which also
   * decides which id is named when several are absent.
   */
  @NonNull
  public static ActivityBookReadSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Every failed lookup leaves this labeled block through a break with id still holding the id
    // that was not found; a full pass instead returns from inside the block.
    missingId: {
      id = R.id.eye_view;
      // Yields null when no view with this id lies beneath rootView, which each if below turns
      // into a break.
      View eyeView = ViewBindings.findChildViewById(rootView, id);
      if (eyeView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      CustomFrameLayout framelayout = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_state;
      // Fetched as a plain View first, so a missing include is reported under include_state before
      // any nested binding is made.
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested binding is built even if a following id is
      // then found missing.
      LayoutMutiStateBinding binding_includeState = LayoutMutiStateBinding.bind(includeState);

      id = R.id.iv_auto_page;
      ImageView ivAutoPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_eyes;
      ImageView ivEyes = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_quiz;
      ImageView ivQuiz = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuiz == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_zm;
      ImageView ivZm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZm == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      JzvdStdEBook jzvdStd = (JzvdStdEBook) ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_video_back;
      RelativeLayout layoutVideoBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBack == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.rl_subtitle;
      RelativeLayout rlSubtitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seekbar_process;
      SeekBar seekbarProcess = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarProcess == null) {
        break missingId;
      }

      id = R.id.tv_page_process;
      TextView tvPageProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageProcess == null) {
        break missingId;
      }

      id = R.id.tv_text;
      CustomStrokeTextView tvText = (CustomStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the root is cast here, after every child has
      // been found.
      return new ActivityBookReadSingleBinding((ConstraintLayout) rootView, eyeView, framelayout,
          binding_includeState, ivAutoPage, ivBack, ivBack1, ivCollect, ivEyes, ivPlay, ivQuiz,
          ivVideoBack, ivVoice, ivZm, jzvdStd, layoutVideoBack, rlContent, rlOperation, rlState,
          rlSubtitle, scrollview, seekbarProcess, tvPageProcess, tvText);
    }
    // Reached only through a break, so id names a real resource of this layout; for example, if
    // rl_state and tv_text are both absent, the break at rl_state comes first and only rl_state
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
