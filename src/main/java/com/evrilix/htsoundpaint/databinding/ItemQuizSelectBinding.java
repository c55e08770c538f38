/*
 * Binds the item_quiz_select layout, with a ConstraintLayout root, into sixteen required child
 * fields. Both inflate overloads end in bind, which looks up each child by id in a fixed order.
 * bind either returns a fully filled binding or throws, naming the first id it could not find. The
 * RecyclerView and other views are only referenced here; the binding sets no adapter, layout
 * manager, text or images.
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

public final class ItemQuizSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout, not a Group, so the group_choice view in the layout must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout groupChoice;

  /**
   * groupQuestion, groupVoice and llQuestion are all ConstraintLayout Group helpers. Each has its
   * own id and must be present for bind to succeed.
   */
  @NonNull
  public final Group groupQuestion;

  @NonNull
  public final Group groupVoice;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideQuestion;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Typed as plain View, so any view class with the iv_question_border id is accepted.
   */
  @NonNull
  public final View ivQuestionBorder;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceTop;

  @NonNull
  public final Group llQuestion;

  /**
   * Held as a reference only; bind attaches nothing to it, so it has no adapter until other code
   * sets one.
   */
  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Unlike the optional spacer in the photo quiz bindings, this spacer is required, and a layout
   * without view_space fails in bind.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Parameter order must match the argument order in bind. There are five ImageViews, three
   * Guidelines and three Groups in this list, so a swap among same-typed views compiles without
   * error and misassigns fields.
   */
  private ItemQuizSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupChoice, @NonNull Group groupQuestion,
      @NonNull Group groupVoice, @NonNull Guideline guideLeft, @NonNull Guideline guideQuestion,
      @NonNull Guideline guideRight, @NonNull ImageView ivBg, @NonNull ImageView ivQuestion,
      @NonNull View ivQuestionBorder, @NonNull ImageView ivTop, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceTop, @NonNull Group llQuestion,
      @NonNull RecyclerView quizRecyclerview, @NonNull TextView tvQuestion,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.groupChoice = groupChoice;
    this.groupQuestion = groupQuestion;
    this.groupVoice = groupVoice;
    this.guideLeft = guideLeft;
    this.guideQuestion = guideQuestion;
    this.guideRight = guideRight;
    this.ivBg = ivBg;
    this.ivQuestion = ivQuestion;
    this.ivQuestionBorder = ivQuestionBorder;
    this.ivTop = ivTop;
    this.ivVoice = ivVoice;
    this.ivVoiceTop = ivVoiceTop;
    this.llQuestion = llQuestion;
    this.quizRecyclerview = quizRecyclerview;
    this.tvQuestion = tvQuestion;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only for layout params and the layout's own
    // root is returned for bind. The manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_quiz_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Sixteen lookups run in alphabetical order of their ids. A null result breaks out with id
    // naming that view, so only the first missing one is ever reported.
    missingId: {
      id = R.id.group_choice;
      // The lookup is cast on assignment, so if group_choice is some other ViewGroup class this
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout groupChoice = ViewBindings.findChildViewById(rootView, id);
      if (groupChoice == null) {
        break missingId;
      }

      id = R.id.group_question;
      Group groupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestion == null) {
        break missingId;
      }

      id = R.id.group_voice;
      Group groupVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupVoice == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_question;
      Guideline guideQuestion = ViewBindings.findChildViewById(rootView, id);
      if (guideQuestion == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_question_border;
      View ivQuestionBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionBorder == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_top;
      ImageView ivVoiceTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTop == null) {
        break missingId;
      }

      id = R.id.ll_question;
      Group llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      // RecyclerView comes from the androidx library; a child with this id that is not a
      // RecyclerView fails the assignment with ClassCastException.
      RecyclerView quizRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws here after every child has
      // been found.
      return new ItemQuizSelectBinding((ConstraintLayout) rootView, groupChoice, groupQuestion,
          groupVoice, guideLeft, guideQuestion, guideRight, ivBg, ivQuestion, ivQuestionBorder,
          ivTop, ivVoice, ivVoiceTop, llQuestion, quizRecyclerview, tvQuestion, viewSpace);
    }
    // getResourceName turns the stored int id into a readable name such as package:id/tv_question,
    // which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
