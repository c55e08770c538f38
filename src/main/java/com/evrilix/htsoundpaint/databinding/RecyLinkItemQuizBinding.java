/*
 * Holds typed references to the recy_link_item_quiz layout: two images, a linear layout, a text
 * view, and the RelativeLayout root, which is exposed both as rootView and as llItem. The inflate
 * overloads create the views and delegate to bind. bind resolves the four children in order and
 * returns a complete instance, or throws a NullPointerException naming the first id that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyLinkItemQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptionVoice;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout layoutOption;

  /**
   * Same object as rootView: bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Private, reached only from bind once all four child lookups have returned non-null.
   */
  private RecyLinkItemQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOptionVoice, @NonNull ImageView ivStar,
      @NonNull LinearLayout layoutOption, @NonNull RelativeLayout llItem,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivOptionVoice = ivOptionVoice;
    this.ivStar = ivStar;
    this.layoutOption = layoutOption;
    this.llItem = llItem;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyLinkItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no LayoutParams and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyLinkItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only provides LayoutParams; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recy_link_item_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyLinkItemQuizBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If layout_option is missing, for example, the two image
    // lookups succeed, the break leaves id as R.id.layout_option, and tv_answer is never searched.
    missingId: {
      id = R.id.iv_option_voice;
      ImageView ivOptionVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionVoice == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById only searches below it; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new RecyLinkItemQuizBinding((RelativeLayout) rootView, ivOptionVoice, ivStar,
          layoutOption, llItem, tvAnswer);
    }
    // getResourceName gives the full package:id/name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
