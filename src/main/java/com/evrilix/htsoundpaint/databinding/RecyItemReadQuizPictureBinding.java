/*
 * Holds typed references to the views of the recy_item_read_quiz_picture layout, a
 * ConstraintLayout root with five image views and one text view. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each required child in a fixed order. It either builds the
 * holder with every field set or throws, so a returned instance never carries a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemReadQuizPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivAnswerBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDefaultBg;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Not a looked-up child: bind fills this with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvAnswer;

  private RecyItemReadQuizPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivAnswerBg, @NonNull ImageView ivBg,
      @NonNull ImageView ivDefaultBg, @NonNull ImageView ivVoice,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivAnswerBg = ivAnswerBg;
    this.ivBg = ivBg;
    this.ivDefaultBg = ivDefaultBg;
    this.ivVoice = ivVoice;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReadQuizPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReadQuizPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // stays false here and is done by hand below; the one-argument overload passes a null parent
    // and never attaches.
    View root = inflater.inflate(R.layout.recy_item_read_quiz_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReadQuizPictureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // Each step sets id before searching, so after a break id names the first missing view in this
    // order; if iv_answer exists but iv_answer_bg does not, the message reports iv_answer_bg and
    // the later views are never searched.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_answer_bg;
      ImageView ivAnswerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerBg == null) {
        break missingId;
      }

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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // tv_answer is checked.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyItemReadQuizPictureBinding((ConstraintLayout) rootView, ivAnswer, ivAnswerBg,
          ivBg, ivDefaultBg, ivVoice, llItem, tvAnswer);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
