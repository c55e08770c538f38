/*
 * Binds the recy_item_audio layout: a RelativeLayout root, ivPlay, rlItem and three TextViews
 * found by id, plus rlItemAudio, which is the root itself. inflate creates the tree and hands it
 * to bind. bind resolves the children in order and throws on the first one that is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemAudio;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  private RecyItemAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemAudio, @NonNull TextView tvId,
      @NonNull TextView tvLength, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rlItem = rlItem;
    this.rlItemAudio = rlItemAudio;
    this.tvId = tvId;
    this.tvLength = tvLength;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_audio, parent, false);
    // Attaching after inflation keeps the inflated item as the value passed to bind; a true flag
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup assigns id first, so when any check fails, id names that view for the message
      // below.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_item_;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // This reuses the root rather than doing a lookup, so it cannot fail; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlItemAudio = (RelativeLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and rlItemAudio refer to the same
      // view.
      return new RecyItemAudioBinding((RelativeLayout) rootView, ivPlay, rlItem, rlItemAudio, tvId,
          tvLength, tvName);
    }
    // For a missing tv_length this gives the package:id/tv_length name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
