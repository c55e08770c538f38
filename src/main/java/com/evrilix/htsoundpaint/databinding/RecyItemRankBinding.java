/*
 * Wraps an inflated ranking item whose root is a ConstraintLayout, holding three numbered sets of
 * views (order image, picture, hot image, title, study-people text, Layer) plus four guidelines,
 * an arrow and a background image. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up every required child by id in declaration order, stops at the first absent
 * one and reports it by resource name. On success it passes all the views to a constructor that
 * only stores them, so every field is set once and never changes.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemRankBinding implements ViewBinding {
  /**
   * The same object as layoutContainer, since bind takes both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Layer applies its transforms to the views it references; the layout decides
   * which views those are, not this class.
   */
  @NonNull
  public final Layer group1;

  @NonNull
  public final Layer group2;

  @NonNull
  public final Layer group3;

  /**
   * Guidelines are ConstraintLayout helpers that only position other views; they are bound here so
   * code can read or move them at run time.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHot1;

  @NonNull
  public final ImageView ivHot2;

  @NonNull
  public final ImageView ivHot3;

  @NonNull
  public final ImageView ivOrder1;

  @NonNull
  public final ImageView ivOrder2;

  @NonNull
  public final ImageView ivOrder3;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  /**
   * This is the root cast to ConstraintLayout, not a separate child, so it is always present once
   * bind gets past its cast.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvStudyPeople1;

  @NonNull
  public final TextView tvStudyPeople2;

  @NonNull
  public final TextView tvStudyPeople3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Many parameters share a type (three Layers, four Guidelines, twelve ImageViews, six
   * TextViews), so swapping two arguments in bind would compile and silently mis-wire the fields;
   * the argument order there must match this list.
   */
  private RecyItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull Layer group1,
      @NonNull Layer group2, @NonNull Layer group3, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBg, @NonNull ImageView ivHot1,
      @NonNull ImageView ivHot2, @NonNull ImageView ivHot3, @NonNull ImageView ivOrder1,
      @NonNull ImageView ivOrder2, @NonNull ImageView ivOrder3, @NonNull ImageView ivPic1,
      @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView tvStudyPeople1,
      @NonNull TextView tvStudyPeople2, @NonNull TextView tvStudyPeople3,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivHot1 = ivHot1;
    this.ivHot2 = ivHot2;
    this.ivHot3 = ivHot3;
    this.ivOrder1 = ivOrder1;
    this.ivOrder2 = ivOrder2;
    this.ivOrder3 = ivOrder3;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.layoutContainer = layoutContainer;
    this.tvStudyPeople1 = tvStudyPeople1;
    this.tvStudyPeople2 = tvStudyPeople2;
    this.tvStudyPeople3 = tvStudyPeople3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root keeps whatever layout params the inflater gives
    // it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens below,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemRankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks to the code after this block with id still set to the id that
    // failed, so the block's normal exit is only the return at its end.
    missingId: {
      id = R.id.group1;
      // The found view is cast to the declared type, so an id bound to a different view class
      // fails with ClassCastException rather than the missing-view error.
      Layer group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Layer group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Layer group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hot1;
      ImageView ivHot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHot1 == null) {
        break missingId;
      }

      id = R.id.iv_hot2;
      ImageView ivHot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHot2 == null) {
        break missingId;
      }

      id = R.id.iv_hot3;
      ImageView ivHot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHot3 == null) {
        break missingId;
      }

      id = R.id.iv_order1;
      ImageView ivOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder1 == null) {
        break missingId;
      }

      id = R.id.iv_order2;
      ImageView ivOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder2 == null) {
        break missingId;
      }

      id = R.id.iv_order3;
      ImageView ivOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder3 == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can never trigger the missing-view error;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      // Lookups run in field order, so if both tv_study_people2 and tv_title1 are absent the
      // exception names tv_study_people2, the first one reached.
      id = R.id.tv_study_people1;
      TextView tvStudyPeople1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPeople1 == null) {
        break missingId;
      }

      id = R.id.tv_study_people2;
      TextView tvStudyPeople2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPeople2 == null) {
        break missingId;
      }

      id = R.id.tv_study_people3;
      TextView tvStudyPeople3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPeople3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast for layoutContainer has already ensured this
      // one succeeds.
      return new RecyItemRankBinding((ConstraintLayout) rootView, group1, group2, group3, guideline1,
          guideline2, guideline3, guideline4, ivArrow, ivBg, ivHot1, ivHot2, ivHot3, ivOrder1,
          ivOrder2, ivOrder3, ivPic1, ivPic2, ivPic3, layoutContainer, tvStudyPeople1,
          tvStudyPeople2, tvStudyPeople3, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName gives "package:type/entry", so a missing third title reads "Missing required
    // view with ID: com.evrilix.htsoundpaint:id/tv_title3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
