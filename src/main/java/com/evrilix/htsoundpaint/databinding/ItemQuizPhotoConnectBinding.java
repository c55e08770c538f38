/*
 * Binds the views of the item_quiz_photo_connect layout into typed fields. Either inflate overload
 * builds the view tree from the layout resource and can add it to a parent; both then hand the
 * root to bind. bind looks up each child by id and fails fast, naming the first required view it
 * cannot find. Three children are required and one is optional, so its field may be null. The
 * object only holds view references and keeps no other state.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.practice.LinkPhotoConnectView;

public final class ItemQuizPhotoConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkPhotoConnectView answerView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVoiceTop;

  /**
   * Holds whatever the lookup returned, so it is null when the layout has no view_space2 child;
   * callers must check it before use.
   */
  @Nullable
  public final View viewSpace2;

  private ItemQuizPhotoConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkPhotoConnectView answerView, @NonNull ImageView ivTop,
      @NonNull ImageView ivVoiceTop, @Nullable View viewSpace2) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.ivTop = ivTop;
    this.ivVoiceTop = ivVoiceTop;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizPhotoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizPhotoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while still
    // returning the layout's own root, which bind needs. The attach happens on the next line, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_quiz_photo_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizPhotoConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in this order, so when several required views are missing only the first one
    // is reported.
    missingId: {
      id = R.id.answer_view;
      LinkPhotoConnectView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_voice_top;
      ImageView ivVoiceTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTop == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemQuizPhotoConnectBinding((ConstraintLayout) rootView, answerView, ivTop,
          ivVoiceTop, viewSpace2);
    }
    // For example, with iv_top absent, id still holds R.id.iv_top and the message ends with its
    // full resource name, in the form package:id/iv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
