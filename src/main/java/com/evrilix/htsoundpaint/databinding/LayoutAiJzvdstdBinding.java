/*
 * Holds typed references to every control of a video player layout: back buttons, a seek bar, time
 * texts, the fullscreen and cast icons, top and bottom bars, a loading indicator, a poster,
 * replay, retry and start groups, a surface container, and the RelativeLayout root. Both inflate
 * overloads read the layout and pass the root to bind. bind looks up each required child by ID in
 * a fixed order and casts it to its declared type. It builds the holder only when all are found,
 * and otherwise throws a NullPointerException that names the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiJzvdstdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backSmall;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivVideoCastscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * rlContainer is the root itself, not a looked-up child, so it is the same object as rootView
   * and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  /**
   * Several parameters share a type, such as the ImageViews back, backSmall, fullscreen, poster,
   * replay and start. Swapping two of them at the call in bind would still compile and would
   * silently bind the wrong view, so the argument order must match this list.
   */
  private LayoutAiJzvdstdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backSmall, @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivVideoCastscreen,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull ImageView replay,
      @NonNull LinearLayout replayLayout, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull RelativeLayout rlContainer,
      @NonNull ImageView start, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backSmall = backSmall;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivVideoCastscreen = ivVideoCastscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replay = replay;
    this.replayLayout = replayLayout;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rlContainer = rlContainer;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiJzvdstdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes do not become
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiJzvdstdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for it, and
    // the add is done just below.
    View root = inflater.inflate(R.layout.layout_ai_jzvdstd, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiJzvdstdBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order listed, and id is updated before each one, so the exception
    // names the earliest absent ID. For example, if loading and total are both missing, loading is
    // reported and total is never checked.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_small;
      ImageView backSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backSmall == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      // The cast throws ClassCastException if the view with this ID is not a SeekBar.
      SeekBar bottomSeekProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_video_castscreen;
      ImageView ivVideoCastscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCastscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      // Needs a ProgressBar or a subclass of it, or the cast throws ClassCastException.
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay_layout;
      LinearLayout replayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      // The root is assigned here, between the retry_layout and start lookups, without any lookup
      // of its own, so it takes no part in the missing-ID report.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.start;
      ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      // The view found under this ID must be a FrameLayout, or the cast throws ClassCastException.
      FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root is cast to
      // RelativeLayout, which throws ClassCastException for any other type.
      return new LayoutAiJzvdstdBinding((RelativeLayout) rootView, back, backSmall,
          bottomSeekProgress, current, fullscreen, ivVideoCastscreen, layoutBottom, layoutTop,
          loading, poster, replay, replayLayout, replayText, retryBtn, retryLayout, rlContainer,
          start, startLayout, surfaceContainer, total);
    }
    // getResourceName gives the full package:type/entry name, so a missing total view is reported
    // with a name ending in id/total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
