/*
 * Binds the viewpager_item_quize layout: a LinearLayout root plus thirteen required children.
 * Inflating goes through the three-argument inflate, which feeds the new root to bind; bind can
 * also be called on a root inflated elsewhere. bind looks the children up by id in a fixed order
 * and throws a NullPointerException naming the first one missing, so a returned binding has every
 * field non-null. The fields are final and stay tied to the view tree that was bound.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewpagerItemQuizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a LinkLineView, a type distinct from the ReadLinkLineView that the quiz_eng binding
   * uses for the same answer_view id.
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
   * Typed as ShadowFrameLayout; bind casts whatever view carries rl_container to that type and
   * throws ClassCastException if it is something else.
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
   * Private; bind is the only caller and passes the looked-up views in field order.
   */
  private ViewpagerItemQuizeBinding(@NonNull LinearLayout rootView,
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
  public static ViewpagerItemQuizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemQuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so a given parent only shapes the root's layout params; it is
    // added to that parent below only on request.
    View root = inflater.inflate(R.layout.viewpager_item_quize, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which makes a non-null parent a requirement for
      // that call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemQuizeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and its resource name is reported.
    int id;
    // The first lookup that returns null breaks here with id still set to its id; for example, a
    // layout lacking tv_next leaves id equal to R.id.tv_next, because the eleven lookups before it
    // succeeded.
    missingId: {
      id = R.id.answer_view;
      LinkLineView answerView = (LinkLineView) ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice1;
      ImageView ivVoice1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice1 == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_pager_container;
      LinearLayout llPagerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPagerContainer == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_recy;
      LinearLayout llRecy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecy == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ShadowFrameLayout rlContainer = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ViewpagerItemQuizeBinding((LinearLayout) rootView, answerView, ivQuestion, ivVoice,
          ivVoice1, llAnswer, llPagerContainer, llQuestion, llRecy, quizRecyclerview, rlContainer,
          tvAnswerDetail, tvNext, tvQuestion);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
