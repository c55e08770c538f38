/*
 * Wraps one inflated recy_item_event_comment view tree and holds final, non-null references to
 * eighteen child views plus the root, so callers reach each child without searching again. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves every child by ID,
 * constructs the instance through the private constructor, and throws on the first child it cannot
 * find. getRoot then hands back the root ConstraintLayout for placing in a list or parent. Every
 * field is assigned once, so an instance always describes the tree it was bound to.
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
import com.evrilix.htsoundpaint.weight.NineGridView;
import com.evrilix.htsoundpaint.weight.textview.ShowAllTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemEventCommentBinding implements ViewBinding {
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
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivVip;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child; a
   * change made through either field shows on both.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView tvDate;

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

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * Private, so bind is the only way to get an instance; the references are stored unchecked,
   * relying on bind having already rejected any null lookup.
   */
  private RecyItemEventCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft1, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight2, @NonNull ImageView ivComment, @NonNull ImageView ivHead,
      @NonNull ImageView ivLike, @NonNull ImageView ivMedal, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutContainer, @NonNull NineGridView nineGrid,
      @NonNull TextView tvDate, @NonNull ShowAllTextView tvInfo, @NonNull TextView tvNickname,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull View viewBg,
      @NonNull View viewSpace, @NonNull View viewSpace2) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemEventCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemEventCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent only supplies layout params here, and
    // attaching happens separately below. That way bind always receives the item's own root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.recy_item_event_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException after
      // the tree has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemEventCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor and reaching the
    // throw below with id still holding the ID that failed.
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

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

      // The root is cast, not searched. If it is not a ConstraintLayout this throws
      // ClassCastException, but only after the nine lookups above have all succeeded.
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

      // Casting rootView again yields the same object already held in layoutContainer.
      return new RecyItemEventCommentBinding((ConstraintLayout) rootView, guideLeft, guideLeft1,
          guideRight, guideRight2, ivComment, ivHead, ivLike, ivMedal, ivVip, layoutContainer,
          nineGrid, tvDate, tvInfo, tvNickname, tvState, tvTitle, viewBg, viewSpace, viewSpace2);
    }
    // Example: if iv_head is absent, the break at its check leaves id equal to R.id.iv_head. The
    // message then ends with that entry's full resource name, of the form package:id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
