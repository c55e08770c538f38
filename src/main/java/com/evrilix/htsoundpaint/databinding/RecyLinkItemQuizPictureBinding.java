/*
 * Wraps the recy_link_item_quiz_picture layout, giving typed access to an answer image and an
 * answer text view under a LinearLayout root. That root is also exposed as llItem. inflate builds
 * the views and passes them to bind, which either returns an instance with both children found or
 * throws for the first one missing.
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

public final class RecyLinkItemQuizPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  /**
   * Same object as rootView; bind assigns the root to it by cast.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Private; instances come only from bind with both children already null-checked.
   */
  private RecyLinkItemQuizPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull LinearLayout llItem, @NonNull TextView tvAnswer) {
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
  public static RecyLinkItemQuizPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root's layout_ attributes yield no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyLinkItemQuizPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the view detached so that only the attachToParent branch adds it; that
    // branch needs parent non-null.
    View root = inflater.inflate(R.layout.recy_link_item_quiz_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyLinkItemQuizPictureBinding bind(@NonNull View rootView) {
    int id;
    // iv_answer is looked up before tv_answer, so if both are absent the error names iv_answer.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tv_answer is
      // searched.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyLinkItemQuizPictureBinding((LinearLayout) rootView, ivAnswer, llItem,
          tvAnswer);
    }
    // Turns the unmatched id into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
