/*
 * Binds the recy_item_quiz_picture layout: a LinearLayout root, which also fills llItem, plus the
 * ImageView iv_answer and the TextView tv_answer. inflate builds the view without attaching and
 * passes it to bind. bind resolves the two children, throws naming the first absent ID, and
 * otherwise returns a binding whose llItem and getRoot are one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemQuizPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  /**
   * Not found by ID: bind assigns the root cast to LinearLayout, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAnswer;

  private RecyItemQuizPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull LinearLayout llItem, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemQuizPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemQuizPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation and only on request, so bind gets this item's root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_quiz_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemQuizPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is iv_answer, root cast, tv_answer; with both IDs absent, the message names iv_answer.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after iv_answer is found
      // but before tv_answer is looked up.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyItemQuizPictureBinding((LinearLayout) rootView, ivAnswer, llItem, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
