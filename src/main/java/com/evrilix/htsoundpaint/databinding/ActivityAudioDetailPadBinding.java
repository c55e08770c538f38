/*
 * Binds R.layout.activity_audio_detail_pad into a FrameLayout root. bind resolves sixteen children
 * by id: two RecyclerViews, four ConstraintLayout Guidelines, a Layer helper, a ConstraintLayout,
 * and image, text and plain views. All of them are stored as final fields. layoutContainer is the
 * root itself and needs no lookup. The other lookups run in field order, and the first missing
 * child stops bind with an exception naming that child.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAudioDetailPadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView audioListRecyclerview;

  @NonNull
  public final RecyclerView audioRecyclerview;

  /**
   * Guidelines draw nothing, but bind treats them like any other required child. A layout that
   * drops one of the four guide ids makes bind throw.
   */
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

  /**
   * Layer is a ConstraintLayout helper that groups the views it references. Here it is only looked
   * up by id, and bind fails if it is absent.
   */
  @NonNull
  public final Layer layoutChangeAlbum;

  /**
   * The same object as rootView, not a child view.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutListenPlay;

  /**
   * Typed ConstraintLayout. The Guidelines and the Layer only take effect inside a
   * ConstraintLayout parent, which this view may be.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Typed as a plain View, so bind checks only that the view is present: any view class carrying
   * this id satisfies it.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private. Its parameter order matches the argument list in bind, so adding or removing a view
   * means changing the field, this signature and that call together.
   */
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
    // Inflates with no parent, so the root's XML layout attributes get no parent to build layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDetailPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from it.
    // The explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_detail_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to FrameLayout twice, once for layoutContainer and once for the root field.
   * Both casts fail with ClassCastException if another view type is passed.
   */
  @NonNull
  public static ActivityAudioDetailPadBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Worked case: if only guide_left is missing, audio_list_recyclerview, audio_recyclerview and
    // guide_bottom are found first. id then becomes R.id.guide_left, the lookup returns null, and
    // the break leaves that id for the message.
    missingId: {
      id = R.id.audio_list_recyclerview;
      RecyclerView audioListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioListRecyclerview == null) {
        break missingId;
      }

      id = R.id.audio_recyclerview;
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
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

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen_play;
      ImageView ivListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivListenPlay == null) {
        break missingId;
      }

      id = R.id.iv_opem_vip;
      ImageView ivOpemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpemVip == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_change_album;
      Layer layoutChangeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAlbum == null) {
        break missingId;
      }

      // This cast sits between two lookups without changing id, so a later failure still reports
      // the later view's id, not a container id.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      id = R.id.layout_listen_play;
      FrameLayout layoutListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenPlay == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The last required check. Reaching the constructor means all sixteen lookups returned
      // non-null.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityAudioDetailPadBinding((FrameLayout) rootView, audioListRecyclerview,
          audioRecyclerview, guideBottom, guideLeft, guideRight, guideTop, ivBack, ivListenPlay,
          ivOpemVip, ivRefresh, layoutChangeAlbum, layoutContainer, layoutListenPlay, llContainer,
          refresh, tvRefresh, viewBg);
    }
    // Converts the failing id to its full resource name. An id unknown to these resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
