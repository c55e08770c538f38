/*
 * Binds the recy_item_quiz_intread layout to a FrameLayout root and six views, all found by ID:
 * three ImageViews, two FrameLayouts and an AppCompatTextView. Unlike the item bindings whose
 * container field is the root itself, here both layoutItem and llItem are looked up as children,
 * so neither is the object getRoot returns. bind checks the IDs in a fixed order, throws naming
 * the first one absent, and casts the root only after all six are found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemQuizIntreadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivStar;

  /**
   * Located by the layout_item ID beneath the root, so it is a different view from getRoot.
   */
  @NonNull
  public final FrameLayout layoutItem;

  /**
   * Also located by ID, ll_item, and typed FrameLayout, so the layout must declare that view as a
   * FrameLayout or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final FrameLayout llItem;

  /**
   * Typed AppCompatTextView rather than TextView, matching the type bind assigns from the
   * tv_optionname lookup.
   */
  @NonNull
  public final AppCompatTextView tvOptionname;

  private RecyItemQuizIntreadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivLight, @NonNull ImageView ivStar, @NonNull FrameLayout layoutItem,
      @NonNull FrameLayout llItem, @NonNull AppCompatTextView tvOptionname) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivLight = ivLight;
    this.ivStar = ivStar;
    this.layoutItem = layoutItem;
    this.llItem = llItem;
    this.tvOptionname = tvOptionname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemQuizIntreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemQuizIntreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this item's root, then added to parent only when asked;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.recy_item_quiz_intread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemQuizIntreadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run iv_answer, iv_light, iv_star, layout_item, ll_item, tv_optionname; if ll_item
    // and tv_optionname are both missing, the message names ll_item.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layout_item;
      FrameLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.ll_item;
      FrameLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_optionname;
      AppCompatTextView tvOptionname = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionname == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // FrameLayout fails with ClassCastException, not the missing-view error.
      return new RecyItemQuizIntreadBinding((FrameLayout) rootView, ivAnswer, ivLight, ivStar,
          layoutItem, llItem, tvOptionname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
