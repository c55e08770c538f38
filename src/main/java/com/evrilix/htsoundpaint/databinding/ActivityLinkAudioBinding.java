/*
 * Binds the activity_link_audio layout to typed fields for its fifteen required child views and
 * RelativeLayout root. The inflate overloads build the tree and give its root to bind; bind
 * searches for each child by ID in field order, and only when all are found does the private
 * constructor store them. A single missing view aborts with an exception naming the first absent
 * ID, so no partially bound object escapes.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class ActivityLinkAudioBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type rests on the cast in bind, so the layout root must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftBottom;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRightTop;

  @NonNull
  public final ImageView ivSinglePlay;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ShadowFrameLayout rlRecord;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  private ActivityLinkAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftBottom, @NonNull ImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRightTop, @NonNull ImageView ivSinglePlay,
      @NonNull ImageView ivSpeed, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutTitle, @NonNull ShadowFrameLayout rlRecord,
      @NonNull SeekBar sbAudio, @NonNull TextView tvAllTime, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeftBottom = ivLeftBottom;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivRightTop = ivRightTop;
    this.ivSinglePlay = ivSinglePlay;
    this.ivSpeed = ivSpeed;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.rlRecord = rlRecord;
    this.sbAudio = sbAudio;
    this.tvAllTime = tvAllTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root, which bind
    // expects; a parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_link_audio, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAudioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The last ID written to id before a break is the missing one; for example, if only sb_audio
    // is absent, the ten lookups before it succeed, id is R.id.sb_audio when the block exits, and
    // the lookups after it never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom;
      ImageView ivLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      ImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.iv_single_play;
      ImageView ivSinglePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePlay == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_record;
      // The view with this ID must be a ShadowFrameLayout, not just any layout; a view of another
      // class here gives ClassCastException instead of the missing-view error.
      ShadowFrameLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fifteen children exist at this point; the root cast is the remaining check and throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new ActivityLinkAudioBinding((RelativeLayout) rootView, ivBack, ivLeftBottom, ivPic,
          ivPlay, ivRightTop, ivSinglePlay, ivSpeed, layoutBottom, layoutTitle, rlRecord, sbAudio,
          tvAllTime, tvCurrentTime, tvSpeed, tvTitle);
    }
    // getResourceName gives the package:id/entry name, so the message identifies the XML ID;
    // throwing here means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
