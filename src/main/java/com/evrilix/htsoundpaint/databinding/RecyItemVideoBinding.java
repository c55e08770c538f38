/*
 * Binds the item layout recy_item_video to typed view references, so callers reach its image, text
 * and frame views without doing their own lookups. Both inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind finds each required child by id in a fixed order and
 * throws at the first one that is absent; when every child is found, it builds the binding through
 * the private constructor. The root RelativeLayout is held twice, as rootView for getRoot and as
 * the public llContainer, so the two fields always point at the same object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final FrameLayout rlVideo;

  @NonNull
  public final TextView tvPayFlag;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvVideoItemAuthor;

  @NonNull
  public final TextView tvVideoItemCount;

  @NonNull
  public final TextView tvVideoItemName;

  /**
   * Private so that only bind creates instances, and bind calls it only after every view has been
   * found non-null.
   */
  private RecyItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFree,
      @NonNull ImageView ivLock, @NonNull ImageView ivVideo, @NonNull RelativeLayout llContainer,
      @NonNull FrameLayout rlVideo, @NonNull TextView tvPayFlag, @NonNull TextView tvPlayState,
      @NonNull TextView tvVideoItemAuthor, @NonNull TextView tvVideoItemCount,
      @NonNull TextView tvVideoItemName) {
    this.rootView = rootView;
    this.ivFree = ivFree;
    this.ivLock = ivLock;
    this.ivVideo = ivVideo;
    this.llContainer = llContainer;
    this.rlVideo = rlVideo;
    this.tvPayFlag = tvPayFlag;
    this.tvPlayState = tvPlayState;
    this.tvVideoItemAuthor = tvVideoItemAuthor;
    this.tvVideoItemCount = tvVideoItemCount;
    this.tvVideoItemName = tvVideoItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than
    // parent, and bind gets the right view; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.recy_item_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the first
      // one. If both iv_lock and tv_pay_flag are missing, id still holds iv_lock when the block
      // exits.
      id = R.id.iv_free;
      ImageView ivFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root itself serves as llContainer, so no id is set or checked here. A root that is not
      // a RelativeLayout fails this cast with a ClassCastException instead of the missing-view
      // error.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.rl_video;
      FrameLayout rlVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_video_item_author;
      TextView tvVideoItemAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemAuthor == null) {
        break missingId;
      }

      id = R.id.tv_video_item_count;
      TextView tvVideoItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemCount == null) {
        break missingId;
      }

      id = R.id.tv_video_item_name;
      TextView tvVideoItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemName == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no field of the new binding is null.
      return new RecyItemVideoBinding((RelativeLayout) rootView, ivFree, ivLock, ivVideo,
          llContainer, rlVideo, tvPayFlag, tvPlayState, tvVideoItemAuthor, tvVideoItemCount,
          tvVideoItemName);
    }
    // Reached only through a break, so id holds the child that was absent. getResourceName turns
    // that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
