/*
 * Binds the viewpager_link_item_quize layout: a RelativeLayout root and sixteen required children,
 * among them a LinkCommonLineView and two plain Views. Both inflate paths end in bind, which
 * resolves the children by id in field order, throws a NullPointerException naming the first
 * absent one, and otherwise passes them all to the private constructor. With no nullable fields, a
 * returned binding has every reference set, and each stays tied to the view tree that was bound.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.LinkCommonLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewpagerLinkItemQuizeBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the ConstraintLayout and LinearLayout roots of the
   * sibling bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a LinkCommonLineView; the quize and quiz_eng bindings cast the same answer_view id to
   * LinkLineView and ReadLinkLineView.
   */
  @NonNull
  public final LinkCommonLineView answerView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSortVoice;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoice1;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutLockBg;

  @NonNull
  public final LinearLayout layoutSortVoice;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvQuestion;

  /**
   * viewLock1 and viewLock2 are plain Views, so no cast is made when they are looked up and any
   * view type with those ids is accepted.
   */
  @NonNull
  public final View viewLock1;

  @NonNull
  public final View viewLock2;

  /**
   * Private; bind is its only caller.
   */
  private ViewpagerLinkItemQuizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkCommonLineView answerView, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivSortVoice, @NonNull ImageView ivVoice, @NonNull ImageView ivVoice1,
      @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutLockBg, @NonNull LinearLayout layoutSortVoice,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llQuestion,
      @NonNull RecyclerView quizRecyclerview, @NonNull TextView tvAnswerDetail,
      @NonNull TextView tvQuestion, @NonNull View viewLock1, @NonNull View viewLock2) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.ivQuestion = ivQuestion;
    this.ivSortVoice = ivSortVoice;
    this.ivVoice = ivVoice;
    this.ivVoice1 = ivVoice1;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutLockBg = layoutLockBg;
    this.layoutSortVoice = layoutSortVoice;
    this.llAnswer = llAnswer;
    this.llQuestion = llQuestion;
    this.quizRecyclerview = quizRecyclerview;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvQuestion = tvQuestion;
    this.viewLock1 = viewLock1;
    this.viewLock2 = viewLock2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerLinkItemQuizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerLinkItemQuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent supplies layout params, and addView below attaches the
    // root only when requested.
    View root = inflater.inflate(R.layout.viewpager_link_item_quize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerLinkItemQuizeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and its resource name is reported.
    int id;
    // Sixteen lookups in field order; for example, a layout without view_lock2 passes the first
    // fifteen and breaks with id set to R.id.view_lock2, which then names the missing view.
    missingId: {
      id = R.id.answer_view;
      LinkCommonLineView answerView = (LinkCommonLineView) ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_sort_voice;
      ImageView ivSortVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSortVoice == null) {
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

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_lock_bg;
      RelativeLayout layoutLockBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLockBg == null) {
        break missingId;
      }

      id = R.id.layout_sort_voice;
      LinearLayout layoutSortVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSortVoice == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.quiz_recyclerview;
      RecyclerView quizRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quizRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_lock1;
      // No cast, so any view type with this id is accepted.
      View viewLock1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLock1 == null) {
        break missingId;
      }

      id = R.id.view_lock2;
      View viewLock2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLock2 == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found; casting the root to RelativeLayout
      // throws ClassCastException if it is another layout type.
      return new ViewpagerLinkItemQuizeBinding((RelativeLayout) rootView, answerView, ivQuestion,
          ivSortVoice, ivVoice, ivVoice1, layoutContainer, layoutContent, layoutLockBg,
          layoutSortVoice, llAnswer, llQuestion, quizRecyclerview, tvAnswerDetail, tvQuestion,
          viewLock1, viewLock2);
    }
    // Runs only after a break, so id is the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from ever returning a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
