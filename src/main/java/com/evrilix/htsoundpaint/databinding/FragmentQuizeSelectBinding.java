/*
 * Gives typed, final-field access to the views of the fragment_quize_select layout, so callers
 * need no id lookups of their own. One inflate overload builds the view tree and passes its root
 * to bind; a caller can also pass a root it inflated itself straight to bind. bind looks up the
 * thirteen required child ids in a fixed order. It then either builds an immutable instance around
 * the LinearLayout root or throws on the first id it cannot find. getRoot returns that root.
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

public final class FragmentQuizeSelectBinding implements ViewBinding {
  /**
   * The only private field; it is reached through getRoot, which fulfils the ViewBinding contract,
   * while every child view is a public final field set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ShadowFrameLayout rlContainer;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so an instance exists only after bind has confirmed that each of these views is
   * present in the tree.
   */
  private FragmentQuizeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinkLineView answerView, @NonNull ImageView ivQuestion, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoice1, @NonNull LinearLayout llAnswer,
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
  public static FragmentQuizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no layout parameters from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, because LayoutInflater would then
    // return the parent instead of the layout root, and bind needs the root; the parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_quize_select, parent, false);
    // Attaching is done by hand after inflation; a null parent together with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizeSelectBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; a failed lookup leaves the labeled block with id
    // still naming that view, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.answer_view;
      // Each lookup searches below rootView; for example, if answer_view and iv_question are found
      // but iv_voice is not, control leaves with id equal to R.id.iv_voice and no later id is
      // searched.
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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentQuizeSelectBinding((LinearLayout) rootView, answerView, ivQuestion,
          ivVoice, ivVoice1, llAnswer, llPagerContainer, llQuestion, llRecy, quizRecyclerview,
          rlContainer, tvAnswerDetail, tvNext, tvQuestion);
    }
    // getResourceName turns the int id into its full name, made of the package, the type id and
    // the entry, such as iv_voice, so the exception message names the missing view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
