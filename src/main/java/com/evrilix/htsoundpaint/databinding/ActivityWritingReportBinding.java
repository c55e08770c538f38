/*
 * Gives typed access to the views of the activity_writing_report layout. Either inflate overload
 * inflates the layout and passes its root to bind, or callers call bind on a tree they already
 * have. bind resolves 25 required children in a fixed order and builds the binding only when all
 * were found. If one is missing, it reports the first absent id by its resource name in a
 * NullPointerException. The resulting fields and getRoot are the only way callers reach these
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the private constructor from views that bind has
 * already checked.
 */
public final class ActivityWritingReportBinding implements ViewBinding {
  /**
   * The root is held privately and handed out through getRoot, which returns it as a
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView icBack;

  public final ImageView icShare;

  public final ImageView ivBg;

  public final ImageView ivStar;

  public final ImageView ivUser;

  public final ImageView ivWriting;

  public final LinearLayout layoutContainer;

  public final LinearLayout layoutData;

  public final LinearLayout layoutFollowCount;

  public final LinearLayout layoutHead;

  public final LinearLayout layoutLabel;

  /**
   * A RelativeLayout in this layout, while the binding for activity_writing_link types its
   * layout_left as a LinearLayout. Each binding casts to the class used in its own layout.
   */
  public final RelativeLayout layoutLeft;

  public final LinearLayout layoutRight;

  public final RelativeLayout layoutTitle;

  public final LinearLayout layoutWallCount;

  public final LinearLayout layoutWordsCount;

  /**
   * Typed as RecyclerView, so any adapter or layout manager setup can be done through this field
   * without a cast.
   */
  public final RecyclerView mainRecyclerview;

  public final RelativeLayout rlBack;

  public final TextView tvFlag;

  public final TextView tvFollowCount;

  public final TextView tvLabel1;

  public final TextView tvTitle;

  public final TextView tvUserName;

  public final TextView tvWallCount;

  public final TextView tvWordsCount;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check.
   */
  private ActivityWritingReportBinding(RelativeLayout rootView, ImageView icBack, ImageView icShare,
      ImageView ivBg, ImageView ivStar, ImageView ivUser, ImageView ivWriting,
      LinearLayout layoutContainer, LinearLayout layoutData, LinearLayout layoutFollowCount,
      LinearLayout layoutHead, LinearLayout layoutLabel, RelativeLayout layoutLeft,
      LinearLayout layoutRight, RelativeLayout layoutTitle, LinearLayout layoutWallCount,
      LinearLayout layoutWordsCount, RecyclerView mainRecyclerview, RelativeLayout rlBack,
      TextView tvFlag, TextView tvFollowCount, TextView tvLabel1, TextView tvTitle,
      TextView tvUserName, TextView tvWallCount, TextView tvWordsCount) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icShare = icShare;
    this.ivBg = ivBg;
    this.ivStar = ivStar;
    this.ivUser = ivUser;
    this.ivWriting = ivWriting;
    this.layoutContainer = layoutContainer;
    this.layoutData = layoutData;
    this.layoutFollowCount = layoutFollowCount;
    this.layoutHead = layoutHead;
    this.layoutLabel = layoutLabel;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTitle = layoutTitle;
    this.layoutWallCount = layoutWallCount;
    this.layoutWordsCount = layoutWordsCount;
    this.mainRecyclerview = mainRecyclerview;
    this.rlBack = rlBack;
    this.tvFlag = tvFlag;
    this.tvFollowCount = tvFollowCount;
    this.tvLabel1 = tvLabel1;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWallCount = tvWallCount;
    this.tvWordsCount = tvWordsCount;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. The root therefore has no layout params from a container
   * until one is assigned later.
   */
  @NonNull
  public static ActivityWritingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build matching layout params for the root, while
    // attachToRoot false makes the call return the root itself.
    View root = inflater.inflate(R.layout.activity_writing_report, parent, false);
    // Called with true, this adds the root to parent with addView, so parent must not be null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails with NullPointerException if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so after a break id names the view that was not found.
   * The order of checks decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityWritingReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids such as R.id.iv_bg are shared constants across layouts. The search is scoped to
      // rootView's descendants, so a view with the same id elsewhere is never picked up.
      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_writing;
      ImageView ivWriting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWriting == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_follow_count;
      LinearLayout layoutFollowCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowCount == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      // A child with this id that is not a RelativeLayout throws ClassCastException here, before
      // the null check.
      id = R.id.layout_left;
      RelativeLayout layoutLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_wall_count;
      LinearLayout layoutWallCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWallCount == null) {
        break missingId;
      }

      id = R.id.layout_words_count;
      LinearLayout layoutWordsCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWordsCount == null) {
        break missingId;
      }

      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wall_count;
      TextView tvWallCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWallCount == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      TextView tvWordsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityWritingReportBinding((RelativeLayout) rootView, icBack, icShare, ivBg,
          ivStar, ivUser, ivWriting, layoutContainer, layoutData, layoutFollowCount, layoutHead,
          layoutLabel, layoutLeft, layoutRight, layoutTitle, layoutWallCount, layoutWordsCount,
          mainRecyclerview, rlBack, tvFlag, tvFollowCount, tvLabel1, tvTitle, tvUserName,
          tvWallCount, tvWordsCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
