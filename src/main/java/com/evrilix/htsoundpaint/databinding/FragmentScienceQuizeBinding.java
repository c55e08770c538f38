/*
 * Gives typed access to the nine required child views of the fragment_science_quize layout, whose
 * root is a RelativeLayout. These include a ScienceGameLinkLineView, a RecyclerView, two text
 * views and several containers. inflate builds the tree and passes its root to bind. bind searches
 * each id in a fixed order, returns an immutable instance once all are found, and otherwise throws
 * naming the first missing one.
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
import com.evrilix.htsoundpaint.weight.practice.ScienceGameLinkLineView;

public final class FragmentScienceQuizeBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScienceGameLinkLineView answerView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout llRecy;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout llTrolley;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private FragmentScienceQuizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ScienceGameLinkLineView answerView, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout llRecy,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout llTrolley,
      @NonNull RecyclerView quizRecyclerview, @NonNull TextView tvAnswerDetail,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.ivBg = ivBg;
    this.layoutContainer = layoutContainer;
    this.llRecy = llRecy;
    this.llTop = llTop;
    this.llTrolley = llTrolley;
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
  public static FragmentScienceQuizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceQuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the root, not the parent, comes back; an attach request is
    // handled on the next lines.
    View root = inflater.inflate(R.layout.fragment_science_quize, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceQuizeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to the missing view; for example, without
    // ll_top the first four lookups succeed, id equals R.id.ll_top, and ll_trolley and the later
    // ids are never searched.
    missingId: {
      id = R.id.answer_view;
      ScienceGameLinkLineView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_recy;
      // This id must refer to a RelativeLayout; the result is cast to that type on assignment, so
      // a view of another class under this id throws ClassCastException here rather than reaching
      // the missing-view message.
      RelativeLayout llRecy = ViewBindings.findChildViewById(rootView, id);
      if (llRecy == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_trolley;
      RelativeLayout llTrolley = ViewBindings.findChildViewById(rootView, id);
      if (llTrolley == null) {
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

      // Reached only when all nine lookups succeeded; the root cast fails if the layout root is
      // not a RelativeLayout.
      return new FragmentScienceQuizeBinding((RelativeLayout) rootView, answerView, ivBg,
          layoutContainer, llRecy, llTop, llTrolley, quizRecyclerview, tvAnswerDetail, tvQuestion);
    }
    // Turns the int id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
