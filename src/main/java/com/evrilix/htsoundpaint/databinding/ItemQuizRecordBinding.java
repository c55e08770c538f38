/*
 * Binds the item_quiz_record layout, whose root is a FrameLayout, into seventeen typed child
 * fields. inflate creates the tree from the layout resource and can add it to a parent; it then
 * calls bind. bind looks up every child by id in a fixed order and builds the binding only if all
 * of them are found. Otherwise it throws, naming the first missing id. None of the fields is
 * optional, so every reference is non-null once construction succeeds.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

public final class ItemQuizRecordBinding implements ViewBinding {
  /**
   * The outer FrameLayout, returned by getRoot. layoutContainer is a separate ConstraintLayout
   * found among its children.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group is a view object with its own id, so it is looked up and required
   * like any other child.
   */
  @NonNull
  public final Group groupAnswer;

  /**
   * The six Guideline fields are views as well, so a layout without any one of them also fails in
   * bind.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTextBottom;

  @NonNull
  public final Guideline guideTextLeft;

  @NonNull
  public final Guideline guideTextTop;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Typed as the app's CircleBarView; the layout's progress_bar must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecord;

  /**
   * Typed as plain View, so any view class carrying the view_mask id satisfies this field.
   */
  @NonNull
  public final View viewMask;

  /**
   * Many parameters share a type: six Guidelines, four ImageViews and three TextViews. If two of
   * these are swapped here or at the call in bind, the code still compiles but the fields end up
   * pointing at the wrong views.
   */
  private ItemQuizRecordBinding(@NonNull FrameLayout rootView, @NonNull Group groupAnswer,
      @NonNull Guideline guideBottom, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTextBottom, @NonNull Guideline guideTextLeft,
      @NonNull Guideline guideTextTop, @NonNull ImageView ivKey, @NonNull ImageView ivPic,
      @NonNull ImageView ivRecord, @NonNull ImageView ivVoice,
      @NonNull ConstraintLayout layoutContainer, @NonNull CircleBarView progressBar,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion, @NonNull TextView tvRecord,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.groupAnswer = groupAnswer;
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTextBottom = guideTextBottom;
    this.guideTextLeft = guideTextLeft;
    this.guideTextTop = guideTextTop;
    this.ivKey = ivKey;
    this.ivPic = ivPic;
    this.ivRecord = ivRecord;
    this.ivVoice = ivVoice;
    this.layoutContainer = layoutContainer;
    this.progressBar = progressBar;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvRecord = tvRecord;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the returned root is this layout's FrameLayout,
    // which is the view bind casts. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_quiz_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The seventeen lookups run in the ids' alphabetical order. The first null breaks out with id
    // still set to that view, which decides which id the exception reports when several are
    // missing.
    missingId: {
      id = R.id.group_answer;
      // findChildViewById searches the root's children, not the root itself, and its result is
      // cast to Group on assignment. A view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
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

      id = R.id.guide_text_bottom;
      Guideline guideTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideTextBottom == null) {
        break missingId;
      }

      id = R.id.guide_text_left;
      Guideline guideTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideTextLeft == null) {
        break missingId;
      }

      id = R.id.guide_text_top;
      Guideline guideTextTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTextTop == null) {
        break missingId;
      }

      id = R.id.iv_key;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // If progress_bar exists but is not a CircleBarView, this assignment throws
      // ClassCastException instead of breaking out.
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; a different root class throws
      // ClassCastException even after every child was found.
      return new ItemQuizRecordBinding((FrameLayout) rootView, groupAnswer, guideBottom, guideLeft,
          guideRight, guideTextBottom, guideTextLeft, guideTextTop, ivKey, ivPic, ivRecord, ivVoice,
          layoutContainer, progressBar, tvAnswer, tvQuestion, tvRecord, viewMask);
    }
    // Resolves the int id to its full resource name, such as package:id/tv_record when tv_record
    // was the first missing view, so the message says which view failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
