/*
 * Wraps an inflated quiz item whose root is a ConstraintLayout, holding background,
 * default-background and voice images, two answer texts and three spacer views. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves every required child by id
 * in declaration order and throws on the first one absent, reporting it by resource name. The
 * constructor only stores the views, so every field is set once.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemReadQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDefaultBg;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The root itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout llItem;

  /**
   * The view under this id must be an AppCompatTextView or a subclass; a plain TextView fails the
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvAnswerBg;

  /**
   * The three spacers are declared as plain View, so any view class under their ids passes the
   * lookup.
   */
  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  private RecyItemReadQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDefaultBg, @NonNull ImageView ivVoice, @NonNull ConstraintLayout llItem,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvAnswerBg,
      @NonNull View viewSpace1, @NonNull View viewSpace2, @NonNull View viewSpace3) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDefaultBg = ivDefaultBg;
    this.ivVoice = ivVoice;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
    this.tvAnswerBg = tvAnswerBg;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReadQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReadQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_read_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReadQuizBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default_bg;
      ImageView ivDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultBg == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view error; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_answer;
      // If both tv_answer and view_space1 are absent, this check breaks first and the exception
      // names tv_answer.
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_bg;
      AppCompatTextView tvAnswerBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerBg == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Both casts of the root have already succeeded at llItem, so this one cannot fail.
      return new RecyItemReadQuizBinding((ConstraintLayout) rootView, ivBg, ivDefaultBg, ivVoice,
          llItem, tvAnswer, tvAnswerBg, viewSpace1, viewSpace2, viewSpace3);
    }
    // Produces a message such as "Missing required view with ID:
    // com.evrilix.htsoundpaint:id/view_space3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
