package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import k2.a_2;
import k2.b_2;

/**
 * Holds the views of R.layout.activity_audio_detail_pad. All eighteen references are required,
 * including the four Guidelines and the Layer. layoutContainer is the root itself.
 */
public final class ActivityAudioDetailPadBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView audioListRecyclerview;

  @NonNull
  public final RecyclerView audioRecyclerview;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListenPlay;

  @NonNull
  public final ImageView ivOpemVip;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final Layer layoutChangeAlbum;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutListenPlay;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View viewBg;

  private ActivityAudioDetailPadBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audioListRecyclerview, @NonNull RecyclerView audioRecyclerview,
      @NonNull Guideline guideBottom, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTop, @NonNull ImageView ivBack, @NonNull ImageView ivListenPlay,
      @NonNull ImageView ivOpemVip, @NonNull ImageView ivRefresh, @NonNull Layer layoutChangeAlbum,
      @NonNull FrameLayout layoutContainer, @NonNull FrameLayout layoutListenPlay,
      @NonNull ConstraintLayout llContainer, @NonNull TextView refresh,
      @NonNull TextView tvRefresh, @NonNull View viewBg) {
    this.rootView = rootView;
    this.audioListRecyclerview = audioListRecyclerview;
    this.audioRecyclerview = audioRecyclerview;
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.ivBack = ivBack;
    this.ivListenPlay = ivListenPlay;
    this.ivOpemVip = ivOpemVip;
    this.ivRefresh = ivRefresh;
    this.layoutChangeAlbum = layoutChangeAlbum;
    this.layoutContainer = layoutContainer;
    this.layoutListenPlay = layoutListenPlay;
    this.llContainer = llContainer;
    this.refresh = refresh;
    this.tvRefresh = tvRefresh;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDetailPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, parent is attached to by hand and must
   * be non-null.
   */
  @NonNull
  public static ActivityAudioDetailPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_detail_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first null view in the order below. A root that is
   * not a FrameLayout throws a ClassCastException instead, at the layoutContainer step.
   */
  @NonNull
  public static ActivityAudioDetailPadBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // id is updated before every lookup, so the message after a break always names the view just
      // checked.
      id = R.ViewIds.audio_list_recyclerview;
      RecyclerView audioListRecyclerview = b_2.a(rootView, id);
      if (audioListRecyclerview == null) {
        break missingId;
      }

      id = R.ViewIds.audio_recyclerview;
      RecyclerView audioRecyclerview = b_2.a(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      // The guidelines are checked like any other view; a layout without them fails to bind.
      id = R.ViewIds.guide_bottom;
      Guideline guideBottom = b_2.a(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.ViewIds.guide_left;
      Guideline guideLeft = b_2.a(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.ViewIds.guide_right;
      Guideline guideRight = b_2.a(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.ViewIds.guide_top;
      Guideline guideTop = b_2.a(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = b_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_listen_play;
      ImageView ivListenPlay = b_2.a(rootView, id);
      if (ivListenPlay == null) {
        break missingId;
      }

      id = R.ViewIds.iv_opem_vip;
      ImageView ivOpemVip = b_2.a(rootView, id);
      if (ivOpemVip == null) {
        break missingId;
      }

      id = R.ViewIds.iv_refresh;
      ImageView ivRefresh = b_2.a(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Layer is a ConstraintLayout helper, yet its id is still required here.
      id = R.ViewIds.layout_change_album;
      Layer layoutChangeAlbum = b_2.a(rootView, id);
      if (layoutChangeAlbum == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused. id still holds layout_change_album, but no
      // break can follow before id is reassigned, so the message is unaffected.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      // This id is looked up under the root, which is itself layoutContainer.
      id = R.ViewIds.layout_listen_play;
      FrameLayout layoutListenPlay = b_2.a(rootView, id);
      if (layoutListenPlay == null) {
        break missingId;
      }

      id = R.ViewIds.ll_container;
      ConstraintLayout llContainer = b_2.a(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.ViewIds.refresh;
      TextView refresh = b_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refresh;
      TextView tvRefresh = b_2.a(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.view_bg;
      View viewBg = b_2.a(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView and layoutContainer refer to the same object.
      return new ActivityAudioDetailPadBinding((FrameLayout) rootView, audioListRecyclerview,
          audioRecyclerview, guideBottom, guideLeft, guideRight, guideTop, ivBack, ivListenPlay,
          ivOpemVip, ivRefresh, layoutChangeAlbum, layoutContainer, layoutListenPlay, llContainer,
          refresh, tvRefresh, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
