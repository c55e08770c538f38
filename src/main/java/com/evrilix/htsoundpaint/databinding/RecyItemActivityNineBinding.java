/*
 * Wraps the recy_item_activity_nine layout, exposing guidelines, image and text views, a
 * NineGridView, a ShowAllTextView and several spacer views. bind checks the required views in
 * field order and interleaves optional lookups (guideLeft1, guideRight2 and viewSpace3 to
 * viewSpace6) that never abort. The first missing required id throws a NullPointerException with
 * its resource name. layoutContainer is not looked up; it is the root itself, so it and getRoot()
 * refer to the same object. Callers must null-check each @Nullable field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NineGridView;
import com.evrilix.htsoundpaint.weight.textview.ShowAllTextView;

public final class RecyItemActivityNineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  /**
   * May be null when the tree has no guide_left1, unlike the required guideLeft above; guideRight2
   * follows the same rule.
   */
  @Nullable
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight;

  @Nullable
  public final Guideline guideRight2;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivVip;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Typed as the app's NineGridView, so the view carrying nine_grid must be of that class.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as ShowAllTextView, so the view with tv_info must be of that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShowAllTextView tvInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * viewSpace and viewSpace2 are required and abort bind when absent. viewSpace3 to viewSpace6
   * below are optional and may be null.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  @Nullable
  public final View viewSpace4;

  @Nullable
  public final View viewSpace5;

  @Nullable
  public final View viewSpace6;

  private RecyItemActivityNineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @Nullable Guideline guideLeft1, @NonNull Guideline guideRight,
      @Nullable Guideline guideRight2, @NonNull ImageView ivComment, @NonNull ImageView ivHead,
      @NonNull ImageView ivLike, @NonNull ImageView ivMedal, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutContainer, @NonNull NineGridView nineGrid,
      @NonNull TextView tvDate, @NonNull ShowAllTextView tvInfo, @NonNull TextView tvNickname,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull View viewBg,
      @NonNull View viewSpace, @NonNull View viewSpace2, @Nullable View viewSpace3,
      @Nullable View viewSpace4, @Nullable View viewSpace5, @Nullable View viewSpace6) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivMedal = ivMedal;
    this.ivVip = ivVip;
    this.layoutContainer = layoutContainer;
    this.nineGrid = nineGrid;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
    this.viewSpace6 = viewSpace6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemActivityNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemActivityNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item's own root for bind; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.recy_item_activity_nine, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemActivityNineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; some views are optional.
    int id;
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      // Optional lookups pass their R.id directly and leave id alone. The next required step sets
      // id again before it can break, so error messages stay accurate.
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, R.id.guide_left1);

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, R.id.guide_right2);

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root is used as layoutContainer instead of being searched for. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, after the iv_vip check and
      // before nine_grid is looked up.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.nine_grid;
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      ShowAllTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Both viewSpace and viewSpace2 are checked like any other required view, so a layout
      // missing either one fails here.
      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // view_space3 through view_space6 are fetched without checks; each absent one simply stays
      // null in the binding.
      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

      View viewSpace4 = ViewBindings.findChildViewById(rootView, R.id.view_space4);

      View viewSpace5 = ViewBindings.findChildViewById(rootView, R.id.view_space5);

      View viewSpace6 = ViewBindings.findChildViewById(rootView, R.id.view_space6);

      // rootView is passed here a second time as layoutContainer, so the two fields always hold
      // the same object.
      return new RecyItemActivityNineBinding((ConstraintLayout) rootView, guideLeft, guideLeft1,
          guideRight, guideRight2, ivComment, ivHead, ivLike, ivMedal, ivVip, layoutContainer,
          nineGrid, tvDate, tvInfo, tvNickname, tvState, tvTitle, viewBg, viewSpace, viewSpace2,
          viewSpace3, viewSpace4, viewSpace5, viewSpace6);
    }
    // id holds the last required id tried, so the message names exactly the view whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
