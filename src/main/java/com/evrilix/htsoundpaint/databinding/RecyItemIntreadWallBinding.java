/*
 * Binds the views of the recy_item_intread_wall layout to typed fields, so callers reach the
 * item's three ImageViews, the SeekBar, three TextViews and three inner layouts without repeated
 * ID lookups. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * each child and either builds the binding or throws, naming the missing ID. The binding holds
 * only final references fixed at construction, and getRoot returns the RelativeLayout that bind
 * was given.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Instances come only from bind, since the constructor is private; every view is checked for null
 * before construction, so a binding never holds a missing view.
 */
public final class RecyItemIntreadWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  private RecyItemIntreadWallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutProgress, @NonNull SeekBar sbAudio, @NonNull TextView tvDate,
      @NonNull TextView tvLength, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.layoutProgress = layoutProgress;
    this.sbAudio = sbAudio;
    this.tvDate = tvDate;
    this.tvLength = tvLength;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemIntreadWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemIntreadWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attaching is
    // done separately below; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.recy_item_intread_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemIntreadWallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block is left by break as soon as a lookup returns null; id still holds that
    // lookup's ID, which the code after the block turns into the error message.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Casting rootView to RelativeLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new RecyItemIntreadWallBinding((RelativeLayout) rootView, ivPic, ivPlay, ivShare,
          layoutContent, layoutItem, layoutProgress, sbAudio, tvDate, tvLength, tvName);
    }
    // getResourceName gives the full package:id/name form, so a missing tv_name is reported as
    // ...:id/tv_name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
