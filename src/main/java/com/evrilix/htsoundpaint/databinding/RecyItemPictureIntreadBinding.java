/*
 * Holds typed references to the views of the recy_item_picture_intread layout: a RelativeLayout
 * root and four ImageViews found by ID. A binding comes either from inflate, which builds the
 * layout and hands its root to bind, or from calling bind on a view that is already inflated. bind
 * checks each required ID in a fixed order and throws on the first one absent, so every binding it
 * returns has all fields set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemPictureIntreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivStar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  private RecyItemPictureIntreadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivBg, @NonNull ImageView ivLight,
      @NonNull ImageView ivStar, @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivBg = ivBg;
    this.ivLight = ivLight;
    this.ivStar = ivStar;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemPictureIntreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards, so bind receives the
   * item's own root rather than the parent; parent is still passed so layout params can be
   * resolved against it. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static RecyItemPictureIntreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_picture_intread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemPictureIntreadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID that failed; with iv_bg
    // and iv_star both absent, the message names iv_bg because it is checked first.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // raises ClassCastException here instead of the missing-view error.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new RecyItemPictureIntreadBinding((RelativeLayout) rootView, ivAnswer, ivBg, ivLight,
          ivStar, layoutItem);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
