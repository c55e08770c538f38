/*
 * Wraps the views of the activity_video layout so that callers reach each child through a final
 * field instead of repeated lookups. A caller either inflates the layout with one of the inflate
 * methods, which hand the new tree to bind, or passes an existing tree straight to bind. bind
 * looks up each required child in a fixed order and builds the instance only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomJzvdStd;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final CustomJzvdStd jzvdStd;

  /**
   * Same object as the root, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llVideoAll;

  @NonNull
  public final LinearLayout llVideoType;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideoIntro;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final RecyclerView videoRecycleview;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull CustomJzvdStd jzvdStd, @NonNull LinearLayout llVideoAll,
      @NonNull LinearLayout llVideoType, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvVideoCount, @NonNull TextView tvVideoIntro, @NonNull TextView tvVideoName,
      @NonNull RecyclerView videoRecycleview) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.jzvdStd = jzvdStd;
    this.llVideoAll = llVideoAll;
    this.llVideoType = llVideoType;
    this.rlVideo = rlVideo;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoIntro = tvVideoIntro;
    this.tvVideoName = tvVideoName;
    this.videoRecycleview = videoRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view. Adding is done by hand below, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each step stores its id here before looking it up, so after a break this still holds the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      CustomJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // No lookup is made here, so this field can never raise the missing-view error. The cast
      // requires the root to be a LinearLayout.
      LinearLayout llVideoAll = (LinearLayout) rootView;

      id = R.id.ll_video_type;
      LinearLayout llVideoType = ViewBindings.findChildViewById(rootView, id);
      if (llVideoType == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_video_intro;
      TextView tvVideoIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIntro == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.video_recycleview;
      RecyclerView videoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycleview == null) {
        break missingId;
      }

      return new ActivityVideoBinding((LinearLayout) rootView, ivCollect, jzvdStd, llVideoAll,
          llVideoType, rlVideo, tvVideoCount, tvVideoIntro, tvVideoName, videoRecycleview);
    }
    // Turns the numeric id into its resource name for the message. For example, if iv_collect is
    // found but jzvdStd is not, id still holds R.id.jzvdStd, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
