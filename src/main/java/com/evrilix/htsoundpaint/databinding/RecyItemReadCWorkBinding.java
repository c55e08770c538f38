/*
 * Wraps an inflated work item whose root is a ConstraintLayout, holding a center guideline, play,
 * share and work-flag images, a date text and a spacer view. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each required child by id in order and throws on
 * the first absent one; the constructor only stores the result.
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

public final class RecyItemReadCWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout guideline that only positions other views; it is bound so code can read or
   * move it.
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
   * The root itself, cast in bind, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvBestDate;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace2;

  private RecyItemReadCWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCenter, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull ImageView ivWorkFlag, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvBestDate, @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivWorkFlag = ivWorkFlag;
    this.layoutItem = layoutItem;
    this.tvBestDate = tvBestDate;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReadCWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReadCWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_read_c_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReadCWorkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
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

      // No lookup: the root is cast directly, so this step cannot report a missing view but throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_best_date;
      TextView tvBestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBestDate == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      return new RecyItemReadCWorkBinding((ConstraintLayout) rootView, guideCenter, ivPlay, ivShare,
          ivWorkFlag, layoutItem, tvBestDate, viewSpace2);
    }
    // A missing tv_best_date yields "Missing required view with ID:
    // com.evrilix.htsoundpaint:id/tv_best_date", since getResourceName returns package, type and
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
