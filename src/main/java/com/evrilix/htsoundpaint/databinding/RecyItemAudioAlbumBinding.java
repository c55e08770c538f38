/*
 * Binds the recy_item_audio_album layout: a RelativeLayout root, an ImageView ivPlay, a
 * RelativeLayout rlItem and three TextViews. bind looks up the five children by id in a fixed
 * order and builds the instance only if all are present; rlItemAudio is the root itself. The
 * inflate overloads produce the root and route it through bind.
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

public final class RecyItemAudioAlbumBinding implements ViewBinding {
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

  private RecyItemAudioAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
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
  public static RecyItemAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root, not the parent, is what bind receives;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.recy_item_audio_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemAudioAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Looked up under the R.id.rl_item_ name as it stands; if absent, id keeps that value and
      // the message names rl_item_.
      id = R.id.rl_item_;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // No lookup here: the root doubles as this field, so it cannot be reported missing, and the
      // same object is also held in rootView.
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

      // This is the last lookup; a missing tv_name is reported only when ivPlay, rlItem, tvId and
      // tvLength were all found first.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyItemAudioAlbumBinding((RelativeLayout) rootView, ivPlay, rlItem, rlItemAudio,
          tvId, tvLength, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
