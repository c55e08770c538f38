/*
 * Gives typed access to eight views of the fragment_intread_practise layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * each view by ID and either returns a fully populated instance or throws, naming the first absent
 * ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentIntreadPractiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvQuestionBg;

  /**
   * Only bind calls this, and only after all eight lookups returned non-null views, so no field of
   * an instance is ever null.
   */
  private FragmentIntreadPractiseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout layoutContent, @NonNull RecyclerView quizRecyclerview,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvQuestionBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivQuestion = ivQuestion;
    this.ivVoice = ivVoice;
    this.layoutContent = layoutContent;
    this.quizRecyclerview = quizRecyclerview;
    this.rlTitle = rlTitle;
    this.tvQuestion = tvQuestion;
    this.tvQuestionBg = tvQuestionBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntreadPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntreadPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; attaching is done by addView
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intread_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntreadPractiseBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves id holding the ID that failed. For
    // example, with iv_question absent the block exits after iv_bg is found, and iv_voice and the
    // later views are never looked up.
    missingId: {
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_bg;
      AppCompatTextView tvQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBg == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new FragmentIntreadPractiseBinding((RelativeLayout) rootView, ivBg, ivQuestion, ivVoice,
          layoutContent, quizRecyclerview, rlTitle, tvQuestion, tvQuestionBg);
    }
    // For example, a layout without tv_question_bg yields com.evrilix.htsoundpaint:id/tv_question_bg
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
