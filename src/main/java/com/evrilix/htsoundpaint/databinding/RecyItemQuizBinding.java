/*
 * Binds the recy_item_quiz layout: a RelativeLayout root, which also serves as llItem, plus the
 * ImageView iv_star and the TextView tv_answer. inflate builds the view unattached and passes it
 * to bind. bind resolves the two children by ID, throwing with the first absent ID's name, and
 * returns a binding in which llItem and getRoot are the same object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStar;

  /**
   * Not found by ID: bind sets it to the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvAnswer;

  private RecyItemQuizBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStar,
      @NonNull RelativeLayout llItem, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always gets the item's root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is iv_star, then the root cast, then tv_answer, so the first absent ID of the two
    // is the one reported.
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // Because the cast sits between the two lookups, a root of the wrong type raises
      // ClassCastException after iv_star is found but before tv_answer is checked.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyItemQuizBinding((RelativeLayout) rootView, ivStar, llItem, tvAnswer);
    }
    // The numeric ID left in id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
