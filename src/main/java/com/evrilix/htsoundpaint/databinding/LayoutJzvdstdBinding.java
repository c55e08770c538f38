/*
 * Gives typed access to the views of the layout_jzvdstd layout. The inflate overloads build the
 * tree from that layout and feed its root to bind. bind resolves nineteen child views by id, takes
 * the root itself as rlContainer, and passes all twenty to the private constructor. Once a binding
 * exists every public field is non-null, and rlContainer and getRoot name the same RelativeLayout.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutJzvdstdBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot; every child lookup in bind searched beneath this
   * view.
   */
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once by the constructor, and bind null-checks each
   * looked-up view first, so callers can use them without null tests.
   */
  public final ImageView back;

  public final ImageView backSmall;

  public final SeekBar bottomSeekProgress;

  public final TextView current;

  public final ImageView fullscreen;

  public final ImageView ivVideoCastscreen;

  public final LinearLayout layoutBottom;

  public final RelativeLayout layoutTop;

  public final ProgressBar loading;

  public final ImageView poster;

  public final ImageView replay;

  public final LinearLayout replayLayout;

  public final TextView replayText;

  public final TextView retryBtn;

  public final LinearLayout retryLayout;

  /**
   * This field is not a child view: bind sets it to the root, so it refers to the same object as
   * rootView under a public name.
   */
  public final RelativeLayout rlContainer;

  public final ImageView start;

  public final LinearLayout startLayout;

  public final FrameLayout surfaceContainer;

  public final TextView total;

  /**
   * The constructor is private, so bind is the only way to build an instance, which keeps the
   * non-null guarantee; it stores each argument in its matching field without checks.
   */
  private LayoutJzvdstdBinding(RelativeLayout rootView, ImageView back,
      ImageView backSmall, SeekBar bottomSeekProgress, TextView current,
      ImageView fullscreen, ImageView ivVideoCastscreen,
      LinearLayout layoutBottom, RelativeLayout layoutTop,
      ProgressBar loading, ImageView poster, ImageView replay,
      LinearLayout replayLayout, TextView replayText,
      TextView retryBtn, LinearLayout retryLayout,
      RelativeLayout rlContainer, ImageView start,
      LinearLayout startLayout, FrameLayout surfaceContainer,
      TextView total) {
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

  /**
   * Returns RelativeLayout rather than View; this is valid because bind casts the root to
   * RelativeLayout before constructing the binding.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root tag's layout parameters against any
   * container; the three-argument form supplies one.
   */
  public static LayoutJzvdstdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise it is dereferenced to add the
   * view and the call fails.
   */
  public static LayoutJzvdstdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root and not parent; the attach is
    // then done by hand, so bind still receives the correct root.
    View root = inflater.inflate(R.layout.layout_jzvdstd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id raises NullPointerException naming that id. A root that is not a RelativeLayout
   * raises ClassCastException at the rlContainer cast, once the lookups before it have succeeded.
   */
  public static LayoutJzvdstdBinding bind(View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed.
    // For example, if current is the first missing view, the lookups after it are skipped and the
    // message names current.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_small;
      ImageView backSmall = ViewBindings.findChildViewById(rootView, id);
      if (backSmall == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_video_castscreen;
      ImageView ivVideoCastscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCastscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay_layout;
      LinearLayout replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      // rlContainer is not looked up. The cast sits between lookups, so with a non-RelativeLayout
      // root that contains the first fifteen ids, it throws here before start is checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new LayoutJzvdstdBinding((RelativeLayout) rootView, back, backSmall, bottomSeekProgress,
          current, fullscreen, ivVideoCastscreen, layoutBottom, layoutTop, loading, poster, replay,
          replayLayout, replayText, retryBtn, retryLayout, rlContainer, start, startLayout,
          surfaceContainer, total);
    }
    // getResourceName returns the package:type/entry name for the failed id, which is concatenated
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
