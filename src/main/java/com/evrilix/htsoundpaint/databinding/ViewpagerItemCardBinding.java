/*
 * Gives typed access to the word image and word text view of the viewpager_item_card layout under
 * its LinearLayout root. The inflate overloads create the views and call bind, which returns an
 * instance only when both children are found. Otherwise bind throws, naming the first missing id.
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

public final class ViewpagerItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; bind constructs instances only after both lookups succeed.
   */
  private ViewpagerItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWord,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivWord = ivWord;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attachment to the branch below; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.viewpager_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemCardBinding bind(@NonNull View rootView) {
    int id;
    // iv_word is searched before tv_word, so when both are missing the exception names iv_word.
    missingId: {
      id = R.id.iv_word;
      ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ViewpagerItemCardBinding((LinearLayout) rootView, ivWord, tvWord);
    }
    // id still holds the identifier whose lookup failed; getResourceName expands it to
    // package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
