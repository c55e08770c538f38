/*
 * Binds the recy_item_cartoonvideo layout: a LinearLayout root that also serves as the video
 * container, plus an image and a name text. inflate creates the tree and forwards it to bind,
 * which looks up the two children by ID and reuses the root for llVideo. Any missing child ends
 * binding with a NullPointerException naming its ID.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCartoonvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCartoonVideo;

  /**
   * Always the root view, never a separate child; changes to it affect the whole item.
   */
  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvItemCartoonName;

  private RecyItemCartoonvideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCartoonVideo, @NonNull LinearLayout llVideo,
      @NonNull TextView tvItemCartoonName) {
    this.rootView = rootView;
    this.ivItemCartoonVideo = ivItemCartoonVideo;
    this.llVideo = llVideo;
    this.tvItemCartoonName = tvItemCartoonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCartoonvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCartoonvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached only when requested, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recy_item_cartoonvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCartoonvideoBinding bind(@NonNull View rootView) {
    int id;
    // Only the image and the name text can be missing; llVideo cannot trigger the error path.
    missingId: {
      id = R.id.iv_item_cartoon_video;
      ImageView ivItemCartoonVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCartoonVideo == null) {
        break missingId;
      }

      // Placed between the lookups but does no lookup, so it leaves id unchanged; a
      // ClassCastException here means the root is not a LinearLayout.
      LinearLayout llVideo = (LinearLayout) rootView;

      id = R.id.tv_item_cartoon_name;
      TextView tvItemCartoonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCartoonName == null) {
        break missingId;
      }

      return new RecyItemCartoonvideoBinding((LinearLayout) rootView, ivItemCartoonVideo, llVideo,
          tvItemCartoonName);
    }
    // Reports iv_item_cartoon_video or tv_item_cartoon_name, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
