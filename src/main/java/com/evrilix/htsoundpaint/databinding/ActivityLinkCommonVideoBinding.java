/*
 * Binds the activity_link_common_video layout, whose root is a ConstraintLayout, to two typed
 * views: an SVGA animation view and a CustomCommonJzvdStd found under the jzvdStd id. Each inflate
 * call goes through bind. bind checks both ids in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomCommonJzvdStd;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLinkCommonVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SVGAImageView from the SVGAPlayer library, which plays .svga animations.
   */
  @NonNull
  public final SVGAImageView ivShowWord;

  @NonNull
  public final CustomCommonJzvdStd jzvdStd;

  private ActivityLinkCommonVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView ivShowWord, @NonNull CustomCommonJzvdStd jzvdStd) {
    this.rootView = rootView;
    this.ivShowWord = ivShowWord;
    this.jzvdStd = jzvdStd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's ConstraintLayout root; when
    // attachToParent is true the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_link_common_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkCommonVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_show_word;
      SVGAImageView ivShowWord = ViewBindings.findChildViewById(rootView, id);
      if (ivShowWord == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      CustomCommonJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityLinkCommonVideoBinding((ConstraintLayout) rootView, ivShowWord, jzvdStd);
    }
    // Example: if only jzvdStd is missing, id was reassigned to R.id.jzvdStd before the break, so
    // the message names jzvdStd, not iv_show_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
