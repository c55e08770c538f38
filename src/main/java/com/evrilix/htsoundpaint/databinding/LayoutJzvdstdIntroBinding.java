/*
 * Binds the views of the layout_jzvdstd_intro layout to typed public fields for a player screen.
 * The inflate overloads create the tree and delegate to bind, and callers that already have a tree
 * call bind directly. bind searches the root for each required child by ID in a fixed order. If
 * any is missing, it throws with that view's resource name; otherwise it builds the instance
 * through the private constructor. Compared with the home binding, it uses a plain SeekBar, has no
 * ivVoice field, and requires an extra rl_surface_container view.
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
 * Instances exist only through bind, so a held binding always has every required view filled in.
 */
public final class LayoutJzvdstdIntroBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and rlContainer points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backSmall;

  /**
   * Typed as a plain SeekBar, so the layout's bottom_seek_progress view must be a SeekBar or a
   * subclass of it, or the cast in bind throws.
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
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Required here, unlike in the home binding: a layout without rl_surface_container makes bind
   * throw.
   */
  @NonNull
  public final RelativeLayout rlSurfaceContainer;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  /**
   * Assigns fields only; all validation happens in bind before this is called.
   */
  private LayoutJzvdstdIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backSmall, @NonNull SeekBar bottomSeekProgress,
      @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivVideoCastscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull ImageView replay, @NonNull LinearLayout replayLayout, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlSurfaceContainer,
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
    this.rlSurfaceContainer = rlSurfaceContainer;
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
  public static LayoutJzvdstdIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJzvdstdIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the optional
    // attach below then adds that root, and bind receives the right view either way.
    View root = inflater.inflate(R.layout.layout_jzvdstd_intro, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJzvdstdIntroBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so on a break it identifies the view that was not found;
    // only the first missing view in lookup order is reported, even if several are absent.
    int id;
    // Breaking out of this block means a required view was missing; the normal exit is the return
    // at its end.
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
      // A null result means no child has this ID; a child of a type other than SeekBar makes this
      // cast throw before the null check.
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

      // No lookup and no change to id: the root itself is the container, and a root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_surface_container;
      // Looked up after rlContainer, so if it is missing, id is R.id.rl_surface_container when the
      // exception is built.
      RelativeLayout rlSurfaceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSurfaceContainer == null) {
        break missingId;
      }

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

      // Every required lookup succeeded; arguments match the constructor's parameter order.
      return new LayoutJzvdstdIntroBinding((RelativeLayout) rootView, back, backSmall,
          bottomSeekProgress, current, fullscreen, ivVideoCastscreen, layoutBottom, layoutTop,
          loading, poster, replay, replayLayout, replayText, retryBtn, retryLayout, rlContainer,
          rlSurfaceContainer, start, startLayout, surfaceContainer, total);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
