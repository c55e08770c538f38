/*
 * Gives typed access to the views of the layout_jzvdstd1 layout, so callers can use fields instead
 * of repeated id lookups. Both inflate overloads build the tree from that layout and pass its root
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * nineteen required child views by id, checks each for null and hands them to the private
 * constructor. Every public field is therefore non-null once an instance exists, and getRoot
 * returns the same RelativeLayout that was bound.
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

public final class LayoutJzvdstd1Binding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; it is the view under which every child field
   * was searched.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup in bind that was
   * already null-checked, so code using the binding need not test these fields for null.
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

  public final ImageView start;

  public final LinearLayout startLayout;

  public final FrameLayout surfaceContainer;

  public final TextView total;

  /**
   * The constructor is private, so instances come only from bind, which is what guarantees the
   * non-null fields; the arguments are stored as given, in the order the fields are declared.
   */
  private LayoutJzvdstd1Binding(RelativeLayout rootView, ImageView back,
      ImageView backSmall, SeekBar bottomSeekProgress, TextView current,
      ImageView fullscreen, ImageView ivVideoCastscreen,
      LinearLayout layoutBottom, RelativeLayout layoutTop,
      ProgressBar loading, ImageView poster, ImageView replay,
      LinearLayout replayLayout, TextView replayText,
      TextView retryBtn, LinearLayout retryLayout, ImageView start,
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
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this holds because bind casts the root
   * to that type before constructing the binding.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root tag are not
   * resolved against any container; use the three-argument overload when they matter.
   */
  public static LayoutJzvdstd1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view. When attachToParent is false, parent only lends layout parameters to the
   * inflater.
   */
  public static LayoutJzvdstd1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated layout's own
    // root rather than at parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.layout_jzvdstd1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the nineteen ids is absent under rootView. Throws
   * ClassCastException if every id is found but rootView is not a RelativeLayout.
   */
  public static LayoutJzvdstd1Binding bind(View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this labeled block,
    // skipping the return. For example, if back and back_small are found but bottom_seek_progress
    // is not, id still holds R.id.bottom_seek_progress when the throw below runs.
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

      // The root is cast only after all nineteen lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new LayoutJzvdstd1Binding((RelativeLayout) rootView, back, backSmall,
          bottomSeekProgress, current, fullscreen, ivVideoCastscreen, layoutBottom, layoutTop,
          loading, poster, replay, replayLayout, replayText, retryBtn, retryLayout, start,
          startLayout, surfaceContainer, total);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing id rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
