/*
 * Binds the recy_item_prize_word layout: a ConstraintLayout root, the TextView tv_word and two
 * plain Views, view_flag and view_space. bind looks the three children up in order and stops at
 * the first one missing, throwing a NullPointerException with its resource name. Only after all
 * three are found is the root cast and the binding built, so a returned binding has every field
 * non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemPrizeWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWord;

  /**
   * Typed as a plain View, so callers get only the View API from this field and view_space without
   * casting.
   */
  @NonNull
  public final View viewFlag;

  @NonNull
  public final View viewSpace;

  private RecyItemPrizeWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvWord,
      @NonNull View viewFlag, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.viewFlag = viewFlag;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemPrizeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemPrizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on this item's root; adding to parent afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_prize_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemPrizeWordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run tv_word, view_flag, view_space; if both view_flag and view_space are absent, the
    // message names view_flag, the first one checked.
    missingId: {
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast only here, after the three checks pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead.
      return new RecyItemPrizeWordBinding((ConstraintLayout) rootView, tvWord, viewFlag, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
