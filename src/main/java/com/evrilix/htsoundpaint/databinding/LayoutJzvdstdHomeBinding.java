/*
 * Binds the views of the layout_jzvdstd_home layout to typed public fields, so callers can reach
 * each player control without repeated ID lookups. Either inflate overload builds the view tree
 * and passes its root to bind, or a caller that already has the tree calls bind directly. bind
 * looks up every required child by ID in a fixed order and stops at the first one it cannot find.
 * If all are found, it hands them to the private constructor, which only stores them. The object
 * holds references into the tree that getRoot returns, so it stays useful only as long as that
 * tree does.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.MyDragSeekbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so bind is the only way to get an instance, and every NonNull
 * field is known to be present when one exists.
 */
public final class LayoutJzvdstdHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; rlContainer refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backSmall;

  /**
   * Uses the app's own MyDragSeekbar type, so the view with this ID must be that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final MyDragSeekbar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivVideoCastscreen;

  @NonNull
  public final ImageView ivVoice;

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
   * Not found by ID: bind stores the root view itself here, so this and getRoot() are the same
   * RelativeLayout.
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
   * Stores references without checking them, relying on bind to pass non-null views in exactly
   * this parameter order.
   */
  private LayoutJzvdstdHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backSmall, @NonNull MyDragSeekbar bottomSeekProgress,
      @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivVideoCastscreen, @NonNull ImageView ivVoice,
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
    this.ivVoice = ivVoice;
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

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutJzvdstdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJzvdstdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, since attaching there would make it return
    // the parent instead of the layout root that bind needs; the parent is still used to build
    // layout parameters for root.
    View root = inflater.inflate(R.layout.layout_jzvdstd_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJzvdstdHomeBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the first required view that was missing;
    // for example, if back and back_small exist but bottom_seek_progress does not, id is
    // R.id.bottom_seek_progress when the block exits.
    int id;
    // Labeled block: any break skips the constructor and falls through to the single exception
    // below, giving all required views one error path.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no child has this ID; a child with the ID but of
      // another class makes the cast throw ClassCastException rather than take the missing-ID
      // path.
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
      MyDragSeekbar bottomSeekProgress = (MyDragSeekbar) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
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

      // The root is reused here with no lookup, so id keeps its previous value; a root that is not
      // a RelativeLayout makes this cast throw.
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
      FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new LayoutJzvdstdHomeBinding((RelativeLayout) rootView, back, backSmall,
          bottomSeekProgress, current, fullscreen, ivVideoCastscreen, ivVoice, layoutBottom,
          layoutTop, loading, poster, replay, replayLayout, replayText, retryBtn, retryLayout,
          rlContainer, start, startLayout, surfaceContainer, total);
    }
    // Turns the ID left by the failed lookup into its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
