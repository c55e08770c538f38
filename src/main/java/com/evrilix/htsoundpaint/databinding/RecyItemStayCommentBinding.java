/*
 * Binds the recy_item_stay_comment layout, whose root is a ConstraintLayout, to final fields for
 * four Guidelines, an image, two text views and a background view. The inflate overloads create
 * the tree and pass it to bind. bind checks the eight children in declaration order and casts the
 * root and constructs the binding only when all of them are present. The first absent id ends the
 * checks with a NullPointerException naming it, and later ids are not looked up.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemStayCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View, so bind does no cast for it and accepts any view type carrying
   * view_bg.
   */
  @NonNull
  public final View viewBg;

  private RecyItemStayCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft1, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight2, @NonNull ImageView ivComment, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.ivComment = ivComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemStayCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemStayCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_stay_comment, parent, false);
    // addView is called on parent, so attachToParent true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemStayCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only once every lookup returned non-null, so each field of the new binding is set.
      return new RecyItemStayCommentBinding((ConstraintLayout) rootView, guideLeft, guideLeft1,
          guideRight, guideRight2, ivComment, tvDate, tvName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_date
    // appears as a name ending in id/tv_date in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
