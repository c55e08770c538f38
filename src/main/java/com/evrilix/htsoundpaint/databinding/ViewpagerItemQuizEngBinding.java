/*
 * Holds typed references to the child views of the viewpager_item_quiz_eng layout, looked up once
 * when the binding is built. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up eighteen child views by id, throws a NullPointerException naming the first required one that
 * is absent, and otherwise hands them all to the private constructor. Every field is final and set
 * once, so the references stay tied to the view tree that was bound; only viewSpace2 may be null.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.ReadLinkLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewpagerItemQuizEngBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a ReadLinkLineView; the cast in bind throws ClassCastException if the view carrying
   * answer_view is of another type.
   */
  @NonNull
  public final ReadLinkLineView answerView;

  @NonNull
  public final ConstraintLayout groupChoice;

  /**
   * A ConstraintLayout Group: setting its visibility also changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupQuestion;

  /**
   * Also a Group, so visibility set on it spreads to the views it references.
   */
  @NonNull
  public final Group groupSort;

  /**
   * Guideline views are not drawn; they only give other views' constraints a fixed position to
   * attach to.
   */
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
   * Declared as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View ivQuestionBorder;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceTop;

  /**
   * A Group, not a layout container, so it holds no children of its own and only drives the
   * visibility of the views it references.
   */
  @NonNull
  public final Group llQuestion;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View viewSpace;

  /**
   * The only nullable field: bind stores whatever the lookup returns for view_space2, so code
   * using it must check for null first.
   */
  @Nullable
  public final View viewSpace2;

  /**
   * Private, so instances come only from bind; the arguments are stored as given, with no checks.
   */
  private ViewpagerItemQuizEngBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReadLinkLineView answerView, @NonNull ConstraintLayout groupChoice,
      @NonNull Group groupQuestion, @NonNull Group groupSort, @NonNull Guideline guideLeft,
      @NonNull Guideline guideQuestion, @NonNull Guideline guideRight, @NonNull ImageView ivBg,
      @NonNull ImageView ivQuestion, @NonNull View ivQuestionBorder, @NonNull ImageView ivTop,
      @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceTop, @NonNull Group llQuestion,
      @NonNull RecyclerView quizRecyclerview, @NonNull TextView tvQuestion,
      @NonNull View viewSpace, @Nullable View viewSpace2) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.groupChoice = groupChoice;
    this.groupQuestion = groupQuestion;
    this.groupSort = groupSort;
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
    this.viewSpace2 = viewSpace2;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemQuizEngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemQuizEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params;
    // attaching happens by hand below, and bind then runs on the same root in both cases.
    View root = inflater.inflate(R.layout.viewpager_item_quiz_eng, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and calls addView on parent, so a parent is needed
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemQuizEngBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and its resource name is reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path below with
    // id still set to the failed lookup; for example, if the first ten views are found but iv_top
    // is not, id equals R.id.iv_top when the block exits.
    missingId: {
      id = R.id.answer_view;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the id.
      ReadLinkLineView answerView = (ReadLinkLineView) ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.group_choice;
      ConstraintLayout groupChoice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupChoice == null) {
        break missingId;
      }

      id = R.id.group_question;
      Group groupQuestion = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupQuestion == null) {
        break missingId;
      }

      id = R.id.group_sort;
      Group groupSort = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_question;
      Guideline guideQuestion = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideQuestion == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_question_border;
      // No cast here, so a view of any type with the id iv_question_border is accepted.
      View ivQuestionBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionBorder == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_top;
      ImageView ivVoiceTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTop == null) {
        break missingId;
      }

      id = R.id.ll_question;
      Group llQuestion = (Group) ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // view_space2 is optional and may be null.
      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // Reached only when all seventeen required lookups succeeded; the root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new ViewpagerItemQuizEngBinding((ConstraintLayout) rootView, answerView, groupChoice,
          groupQuestion, groupSort, guideLeft, guideQuestion, guideRight, ivBg, ivQuestion,
          ivQuestionBorder, ivTop, ivVoice, ivVoiceTop, llQuestion, quizRecyclerview, tvQuestion,
          viewSpace, viewSpace2);
    }
    // id was set just before the lookup that failed, so the name reported is that view's resource
    // name from Resources.getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
