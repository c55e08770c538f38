/*
 * Holds typed references to the views of the activity_interactive layout: a back icon, a
 * background image, a question text, an answer-detail text, a quiz RecyclerView and a
 * ScienceLinkLineView, grouped under several nested RelativeLayout and LinearLayout containers.
 * inflate builds the tree and passes its root to bind. bind looks up eleven ids in a fixed order
 * and throws on the first one it cannot find. The root here is a RelativeLayout, and getRoot
 * returns that type.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.ScienceLinkLineView;

/**
 * Every public field is final and non-null once construction finishes, because the only
 * constructor call follows eleven successful lookups.
 */
public final class ActivityInteractiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScienceLinkLineView answerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * ivVoice is declared and looked up as a TextView, so the view with id iv_voice must be a
   * TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView ivVoice;

  @NonNull
  public final RelativeLayout layout;

  /**
   * layoutContainer is found by id among the root's descendants, so it is a separate view from the
   * root.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout llRecy;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvQuestion;

  private ActivityInteractiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ScienceLinkLineView answerView, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull TextView ivVoice, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutContainer, @NonNull RelativeLayout llRecy,
      @NonNull LinearLayout llTop, @NonNull RecyclerView quizRecyclerview,
      @NonNull TextView tvAnswerDetail, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivVoice = ivVoice;
    this.layout = layout;
    this.layoutContainer = layoutContainer;
    this.llRecy = llRecy;
    this.llTop = llTop;
    this.quizRecyclerview = quizRecyclerview;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the root's layout params,
    // and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_interactive, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out of this labeled block leaves id naming the
    // first missing view and skips the return.
    missingId: {
      id = R.id.answer_view;
      // The generic lookup result is cast to the declared type at assignment, so a view with the
      // right id but an unrelated class throws ClassCastException rather than breaking to the
      // missing-id path.
      ScienceLinkLineView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      TextView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_recy;
      RelativeLayout llRecy = ViewBindings.findChildViewById(rootView, id);
      if (llRecy == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout or a subclass;
      // otherwise it throws ClassCastException after all lookups have succeeded.
      return new ActivityInteractiveBinding((RelativeLayout) rootView, answerView, ivBack, ivBg,
          ivVoice, layout, layoutContainer, llRecy, llTop, quizRecyclerview, tvAnswerDetail,
          tvQuestion);
    }
    // Example: if tv_question is absent, the last check breaks with id equal to R.id.tv_question,
    // and the exception text ends with id/tv_question after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
