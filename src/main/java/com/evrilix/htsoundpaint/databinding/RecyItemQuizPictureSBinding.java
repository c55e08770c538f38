/*
 * Wraps an inflated quiz picture item whose root is a FrameLayout, holding its answer image, star
 * image and answer text. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * The private constructor only stores what bind found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemQuizPictureSBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivStar;

  /**
   * This is not looked up as a child: bind casts the root itself, so llItem and getRoot() return
   * the same view.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvAnswer;

  private RecyItemQuizPictureSBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivStar, @NonNull FrameLayout llItem, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivStar = ivStar;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemQuizPictureSBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemQuizPictureSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater can still use parent to build the root's layout
    // params while attaching stays under this method's control; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.recy_item_quiz_picture_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemQuizPictureSBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_answer;
      // If both iv_star and tv_answer are absent, this lookup passes, the next one breaks out, and
      // the exception names iv_star, because id holds the last id tried.
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyItemQuizPictureSBinding((FrameLayout) rootView, ivAnswer, ivStar, llItem,
          tvAnswer);
    }
    // Produces a message such as "Missing required view with ID:
    // com.evrilix.htsoundpaint:id/iv_star".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
