/*
 * Binds the recy_item_quiz_intread_text layout: a RelativeLayout root, which also fills llItem,
 * plus two ImageViews, a LinearLayout and an AppCompatTextView found by ID. A binding comes from
 * inflate, which passes the fresh root to bind, or from bind alone. bind checks iv_star, iv_voice
 * and layout_answer, casts the root, then checks tv_answer, throwing on the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemQuizIntreadTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVoice;

  /**
   * A child LinearLayout found by the layout_answer ID, separate from the root.
   */
  @NonNull
  public final LinearLayout layoutAnswer;

  /**
   * Not looked up: bind sets it to the root cast to RelativeLayout, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final AppCompatTextView tvAnswer;

  private RecyItemQuizIntreadTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStar, @NonNull ImageView ivVoice, @NonNull LinearLayout layoutAnswer,
      @NonNull RelativeLayout llItem, @NonNull AppCompatTextView tvAnswer) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.ivVoice = ivVoice;
    this.layoutAnswer = layoutAnswer;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemQuizIntreadTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemQuizIntreadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the item's root; addView is then called on parent
    // when attachToParent is true, so parent must be non-null.
    View root = inflater.inflate(R.layout.recy_item_quiz_intread_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemQuizIntreadTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If iv_voice and tv_answer are both absent, the message names iv_voice, since lookups stop at
    // the first failure.
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      // Cast after three lookups, so a root that is not a RelativeLayout throws ClassCastException
      // before tv_answer is checked.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyItemQuizIntreadTextBinding((RelativeLayout) rootView, ivStar, ivVoice,
          layoutAnswer, llItem, tvAnswer);
    }
    // The failed ID's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
