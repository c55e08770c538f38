/*
 * Connects the dialog_audio_list layout to typed view references. inflate loads the layout and
 * hands its root to bind, which looks up each child by id and builds a holder whose public final
 * fields callers use directly. Every child field is required, so bind either returns a fully
 * populated binding or throws before any instance exists. llContainer and the private root are the
 * same ConstraintLayout object, because both come from the root view passed to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Holds view references and no listeners or other state, so dialog code sets text, images and
 * adapters through these fields after bind returns.
 */
public final class DialogAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioRecyclerview;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivOpemVip;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final Layer layerPlayMode;

  @NonNull
  public final Layer layoutChangeAlbum;

  /**
   * This is the root itself, not a child, so any change made through it affects the whole dialog.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come from bind, which has already checked every required argument
   * for null.
   */
  private DialogAudioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioRecyclerview, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ImageView ivOpemVip, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivRefresh, @NonNull Layer layerPlayMode, @NonNull Layer layoutChangeAlbum,
      @NonNull ConstraintLayout llContainer, @NonNull TextView tvAlbumName,
      @NonNull TextView tvPlayMode, @NonNull TextView tvRefresh, @NonNull View viewBg,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.audioRecyclerview = audioRecyclerview;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivOpemVip = ivOpemVip;
    this.ivPlayMode = ivPlayMode;
    this.ivRefresh = ivRefresh;
    this.layerPlayMode = layerPlayMode;
    this.layoutChangeAlbum = layoutChangeAlbum;
    this.llContainer = llContainer;
    this.tvAlbumName = tvAlbumName;
    this.tvPlayMode = tvPlayMode;
    this.tvRefresh = tvRefresh;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never attaches here;
    // the add below does that. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id recorded for the error below.
    int id;
    // Lookups run in the order below and stop at the first missing view. For example, if
    // audio_recyclerview through iv_opem_vip exist but iv_play_mode does not, id holds
    // R.id.iv_play_mode when the block is left, and no later check runs.
    missingId: {
      id = R.id.audio_recyclerview;
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_opem_vip;
      ImageView ivOpemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpemVip == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layer_play_mode;
      Layer layerPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (layerPlayMode == null) {
        break missingId;
      }

      id = R.id.layout_change_album;
      Layer layoutChangeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAlbum == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as the container. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reaching this point means all thirteen child lookups returned non-null, which is what lets
      // every field be @NonNull.
      return new DialogAudioListBinding((ConstraintLayout) rootView, audioRecyclerview, guideLeft,
          guideRight, ivOpemVip, ivPlayMode, ivRefresh, layerPlayMode, layoutChangeAlbum,
          llContainer, tvAlbumName, tvPlayMode, tvRefresh, viewBg, viewDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string, so the exception names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
