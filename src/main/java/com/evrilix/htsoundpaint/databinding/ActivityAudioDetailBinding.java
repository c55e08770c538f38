/*
 * Binds R.layout.activity_audio_detail into a LinearLayout root. bind resolves five children: the
 * audio list, the back button, the listen-play image and two FrameLayouts. It then builds a holder
 * whose fields are all final. Lookups run in field order and stop at the first missing view, so
 * the error names one id even when several are absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAudioDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioRecyclerview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListenPlay;

  @NonNull
  public final FrameLayout layoutListenPlay;

  @NonNull
  public final FrameLayout layoutTop;

  /**
   * Private; bind calls it only after all five lookups have returned non-null.
   */
  private ActivityAudioDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecyclerview, @NonNull ImageView ivBack,
      @NonNull ImageView ivListenPlay, @NonNull FrameLayout layoutListenPlay,
      @NonNull FrameLayout layoutTop) {
    this.rootView = rootView;
    this.audioRecyclerview = audioRecyclerview;
    this.ivBack = ivBack;
    this.ivListenPlay = ivListenPlay;
    this.layoutListenPlay = layoutListenPlay;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The root keeps no parent-based layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Worked case: if only layout_top is missing, the first four lookups succeed, id becomes
    // R.id.layout_top, the last check breaks, and the exception text ends with that entry's full
    // resource name.
    missingId: {
      id = R.id.audio_recyclerview;
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen_play;
      ImageView ivListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivListenPlay == null) {
        break missingId;
      }

      id = R.id.layout_listen_play;
      FrameLayout layoutListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenPlay == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The five found
      // views are passed in the constructor's parameter order.
      return new ActivityAudioDetailBinding((LinearLayout) rootView, audioRecyclerview, ivBack,
          ivListenPlay, layoutListenPlay, layoutTop);
    }
    // id still holds the failed lookup's id, because every break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
