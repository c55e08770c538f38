/*
 * Gives typed access to the recy_item_read_work layout: a ConstraintLayout root with a center
 * guideline, play, share and flag images, best-date, score and score-unit texts, and three spacer
 * views. Callers inflate through either inflate overload or hand an existing root to bind, and
 * every route ends in bind. bind looks up ten children in a fixed order and reuses the root as
 * layoutItem. It constructs the holder only once all ten are found, and otherwise throws with the
 * name of the first missing ID.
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

public final class RecyItemReadWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline still sits in the view hierarchy, so bind requires it to be present like any other
   * child.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWorkFlag;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvBestDate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  /**
   * The three spacers are typed as plain View, so any view class with these IDs satisfies bind.
   */
  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  private RecyItemReadWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCenter, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull ImageView ivWorkFlag, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvBestDate, @NonNull TextView tvScore, @NonNull TextView tvScoreUnit,
      @NonNull View viewSpace1, @NonNull View viewSpace2, @NonNull View viewSpace3) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivWorkFlag = ivWorkFlag;
    this.layoutItem = layoutItem;
    this.tvBestDate = tvBestDate;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReadWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReadWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below when requested, and the
    // one-argument overload skips it with a null parent.
    View root = inflater.inflate(R.layout.recy_item_read_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReadWorkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // id is assigned before each search so that after a break it still holds the ID whose lookup
    // returned null; a layout lacking both tv_score and view_space3 reports only tv_score, the
    // earlier one.
    missingId: {
      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_work_flag;
      ImageView ivWorkFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkFlag == null) {
        break missingId;
      }

      // This cast comes before the text lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when every child exists.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_best_date;
      TextView tvBestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBestDate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      return new RecyItemReadWorkBinding((ConstraintLayout) rootView, guideCenter, ivPlay, ivShare,
          ivWorkFlag, layoutItem, tvBestDate, tvScore, tvScoreUnit, viewSpace1, viewSpace2,
          viewSpace3);
    }
    // Runs only after a break; the resource name turns the numeric ID into readable text for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
