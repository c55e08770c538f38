/*
 * Gives typed access to the views of the fragment_quize_line layout, whose root is a LinearLayout.
 * inflate builds the tree and forwards its root to bind, which looks up thirteen children by ID in
 * a fixed order. bind passes them to the private constructor only if none is absent. Otherwise the
 * first ID that cannot be found is turned into its resource name and reported through a
 * NullPointerException, so a finished binding has every field set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

public final class FragmentQuizeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own LinkLineView, so bind succeeds only if the answer_view entry in the
   * layout is that class; a view of an unrelated class with the same ID fails the cast on
   * assignment.
   */
  @NonNull
  public final LinkLineView answerView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoice1;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llPagerContainer;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llRecy;

  @NonNull
  public final RecyclerView quizRecyclerview;

  /**
   * Another project-specific view class, and the same class check applies to rl_container.
   */
  @NonNull
  public final ShadowFrameLayout rlContainer;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Only bind calls this, after all thirteen lookups returned non-null.
   */
  private FragmentQuizeLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinkLineView answerView, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivVoice, @NonNull ImageView ivVoice1, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llPagerContainer, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llRecy, @NonNull RecyclerView quizRecyclerview,
      @NonNull ShadowFrameLayout rlContainer, @NonNull TextView tvAnswerDetail,
      @NonNull TextView tvNext, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.ivQuestion = ivQuestion;
    this.ivVoice = ivVoice;
    this.ivVoice1 = ivVoice1;
    this.llAnswer = llAnswer;
    this.llPagerContainer = llPagerContainer;
    this.llQuestion = llQuestion;
    this.llRecy = llRecy;
    this.quizRecyclerview = quizRecyclerview;
    this.rlContainer = rlContainer;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvNext = tvNext;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent; parent,
    // when given, still supplies the root's layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_quize_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizeLineBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its ID set.
    int id;
    // Each break leaves id on the first ID not found; for example, with answer_view present and
    // iv_question missing, the error names iv_question and the remaining lookups are skipped.
    missingId: {
      id = R.id.answer_view;
      LinkLineView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice1;
      ImageView ivVoice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice1 == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_pager_container;
      LinearLayout llPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPagerContainer == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_recy;
      LinearLayout llRecy = ViewBindings.findChildViewById(rootView, id);
      if (llRecy == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ShadowFrameLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. The arguments keep the constructor's
      // order, where the three ImageViews or four LinearLayouts could be swapped without a compile
      // error.
      return new FragmentQuizeLineBinding((LinearLayout) rootView, answerView, ivQuestion, ivVoice,
          ivVoice1, llAnswer, llPagerContainer, llQuestion, llRecy, quizRecyclerview, rlContainer,
          tvAnswerDetail, tvNext, tvQuestion);
    }
    // Converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
