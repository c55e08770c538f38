/*
 * Holds typed references to the views of the include_nav_part_video layout: a LinearLayout root
 * holding a card view, a RecyclerView, two images and four text views. Both inflate overloads
 * create the hierarchy and pass its root to bind. bind can also be called on a hierarchy that
 * already exists. It looks up each child by id in a fixed order and builds an instance only when
 * all eight are found; otherwise it throws, naming the first id it could not find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.zyp.cardview.YcCardView;

/**
 * ViewBinding implementation for {@code R.layout.include_nav_part_video}.
 */
public final class IncludeNavPartVideoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YcCardView cardviewBlock;

  @NonNull
  public final RecyclerView cartoonVideoRecycleview;

  @NonNull
  public final ImageView ivCartoonVideo;

  @NonNull
  public final ImageView ivIndicatorCartoonVideo;

  @NonNull
  public final TextView tvCartoonBooknum;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonPartVideo;

  @NonNull
  public final TextView tvCartoonSubname;

  private IncludeNavPartVideoBinding(@NonNull LinearLayout rootView,
      @NonNull YcCardView cardviewBlock, @NonNull RecyclerView cartoonVideoRecycleview,
      @NonNull ImageView ivCartoonVideo, @NonNull ImageView ivIndicatorCartoonVideo,
      @NonNull TextView tvCartoonBooknum, @NonNull TextView tvCartoonName,
      @NonNull TextView tvCartoonPartVideo, @NonNull TextView tvCartoonSubname) {
    this.rootView = rootView;
    this.cardviewBlock = cardviewBlock;
    this.cartoonVideoRecycleview = cartoonVideoRecycleview;
    this.ivCartoonVideo = ivCartoonVideo;
    this.ivIndicatorCartoonVideo = ivIndicatorCartoonVideo;
    this.tvCartoonBooknum = tvCartoonBooknum;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonPartVideo = tvCartoonPartVideo;
    this.tvCartoonSubname = tvCartoonSubname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavPartVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new view stays detached, and the root's layout parameters from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavPartVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout parameters without adding the view,
    // so attaching happens below and only on request. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_nav_part_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavPartVideoBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a lookup fails and control leaves the
    // block, it names the missing view. With several views missing, only the first in this order
    // is reported.
    int id;
    missingId: {
      id = R.id.cardview_block;
      // findChildViewById searches below rootView and returns null when no view there has the id,
      // which sends control to the throw after the block.
      YcCardView cardviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBlock == null) {
        break missingId;
      }

      id = R.id.cartoon_video_recycleview;
      RecyclerView cartoonVideoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (cartoonVideoRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_video;
      ImageView ivCartoonVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonVideo == null) {
        break missingId;
      }

      id = R.id.iv_indicator_cartoon_video;
      ImageView ivIndicatorCartoonVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorCartoonVideo == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_booknum;
      TextView tvCartoonBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonBooknum == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_part_video;
      TextView tvCartoonPartVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonPartVideo == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_subname;
      TextView tvCartoonSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonSubname == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new IncludeNavPartVideoBinding((LinearLayout) rootView, cardviewBlock,
          cartoonVideoRecycleview, ivCartoonVideo, ivIndicatorCartoonVideo, tvCartoonBooknum,
          tvCartoonName, tvCartoonPartVideo, tvCartoonSubname);
    }
    // The name has the form package:type/entry, for example
    // "com.evrilix.htsoundpaint:id/cardview_block" when the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a view this binding requires, not a
    // null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
