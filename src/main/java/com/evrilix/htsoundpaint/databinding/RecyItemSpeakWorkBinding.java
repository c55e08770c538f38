/*
 * Gives typed access to the views of the recy_item_speak_work layout, whose ConstraintLayout root
 * is also exposed as layoutContainer. The inflate overloads build the tree and delegate to bind.
 * bind looks up seventeen required children in a fixed order, from guide_left to view_space2, and
 * either builds the binding from all of them or throws on the first one missing. Every field is
 * final and set once by the private constructor, which only bind calls.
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

public final class RecyItemSpeakWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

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

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShowAllTextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBg, viewSpace and viewSpace2 are held as plain View, so a view of any type carrying their
   * ids is accepted.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * Takes the root and every child in the order bind finds them; layoutContainer is passed the
   * same object as rootView.
   */
  private RecyItemSpeakWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivComment,
      @NonNull ImageView ivHead, @NonNull ImageView ivLike, @NonNull ImageView ivMedal,
      @NonNull ImageView ivVip, @NonNull ConstraintLayout layoutContainer,
      @NonNull NineGridView nineGrid, @NonNull TextView tvDate, @NonNull ShowAllTextView tvInfo,
      @NonNull TextView tvLabel, @NonNull TextView tvNickname, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull View viewSpace,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivMedal = ivMedal;
    this.ivVip = ivVip;
    this.layoutContainer = layoutContainer;
    this.nineGrid = nineGrid;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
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
  public static RecyItemSpeakWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSpeakWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but never attaches during inflation.
    // The addView below does that, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.recy_item_speak_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSpeakWorkBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this labeled block; any null breaks out with id left on the
    // failed lookup.
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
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

      // Taken from the root rather than searched for, so it is the same object getRoot returns.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.nine_grid;
      // The target type is inferred, so a view with this id that is not a NineGridView raises
      // ClassCastException here rather than a NullPointerException.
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
      // Same inferred cast as above, here to ShowAllTextView.
      ShowAllTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      // Reached only when all seventeen lookups returned non-null views.
      return new RecyItemSpeakWorkBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivComment, ivHead, ivLike, ivMedal, ivVip, layoutContainer, nineGrid, tvDate, tvInfo,
          tvLabel, tvNickname, tvState, tvTitle, viewBg, viewSpace, viewSpace2);
    }
    // For example, if only view_space is absent, the sixteenth check fails, view_space2 is never
    // looked up, and the message names view_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
