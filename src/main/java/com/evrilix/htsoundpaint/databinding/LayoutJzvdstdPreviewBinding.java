/*
 * Binds the views of the layout_jzvdstd_preview layout to typed public fields for a player control
 * layer. inflate builds the tree and calls bind, which searches the root for each required child
 * by ID in a fixed order and throws with the name of the first one missing. Two further views,
 * view_space and view_space2, are looked up without that check and may be null. Callers must
 * therefore null-check those two fields, while every other field is guaranteed to be present. The
 * binding only holds references into the tree that getRoot returns.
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

/**
 * Only bind creates instances, and it does so only after all required views are found.
 */
public final class LayoutJzvdstdPreviewBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it, and rlContainer holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backSmall;

  /**
   * A plain SeekBar, as in the intro binding, rather than the custom seek bar used by the home
   * binding.
   */
  @NonNull
  public final SeekBar bottomSeekProgress;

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
   * Not searched for by ID: bind assigns the cast root, so this equals getRoot().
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
   * bind stores whatever the lookup returns, so this is null when the layout has no view_space
   * child, and callers must check it before use.
   */
  @Nullable
  public final View viewSpace;

  /**
   * Null when the layout has no view_space2 child; like viewSpace, a missing view here never
   * causes bind to throw.
   */
  @Nullable
  public final View viewSpace2;

  /**
   * Stores references only; the two trailing parameters may be null, and all others are checked by
   * bind.
   */
  private LayoutJzvdstdPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backSmall, @NonNull SeekBar bottomSeekProgress,
      @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivVideoCastscreen, @NonNull ImageView ivVoice,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull ImageView replay,
      @NonNull LinearLayout replayLayout, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull RelativeLayout rlContainer,
      @NonNull ImageView start, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total, @Nullable View viewSpace,
      @Nullable View viewSpace2) {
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
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJzvdstdPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJzvdstdPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent, which bind needs;
    // attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.layout_jzvdstd_preview, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJzvdstdPreviewBinding bind(@NonNull View rootView) {
    // Set before each required lookup, so after a break it names the missing view; for example, if
    // all views up to poster exist but replay does not, id is R.id.replay.
    int id;
    // Any break jumps past the return to the exception at the end of the method.
    missingId: {
      id = R.id.back;
      // null means no child has this ID; a child of the wrong class makes the cast throw
      // ClassCastException instead.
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

      // The root is reused with no search and no change to id; a root that is not a RelativeLayout
      // makes this cast throw.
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

      // Optional views: may be absent in some layout variants
      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.view_space);

      // These two lookups neither set id nor break, so a missing view only leaves a null field and
      // can never change which ID the error reports.
      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // Reached only when all required views were found; the two optional views are passed as
      // found, possibly null.
      return new LayoutJzvdstdPreviewBinding((RelativeLayout) rootView, back, backSmall,
          bottomSeekProgress, current, fullscreen, ivVideoCastscreen, ivVoice, layoutBottom,
          layoutTop, loading, poster, replay, replayLayout, replayText, retryBtn, retryLayout,
          rlContainer, start, startLayout, surfaceContainer, total, viewSpace, viewSpace2);
    }
    // Resolves the ID of the first missing required view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
