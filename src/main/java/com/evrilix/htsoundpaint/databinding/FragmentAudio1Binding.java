/*
 * Holds references to the six fragment_audio1 views under a FrameLayout root: one RecyclerView,
 * one ImageView, one ConstraintLayout and three TextViews. bind looks up each id among the root's
 * descendants, in the order the fields are declared, and returns the object only when all six
 * exist. The first absent id ends in a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of fragment_audio1, looked up once in bind.
 */
public final class FragmentAudio1Binding implements ViewBinding {
  /**
   * The view that bind received, after a cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView audioRecyclerview;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvRecommend;

  private FragmentAudio1Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView audioRecyclerview, @NonNull ImageView ivSearch, @NonNull ConstraintLayout layoutTop, @NonNull TextView tvAudio, @NonNull TextView tvCollect, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.audioRecyclerview = audioRecyclerview;
    this.ivSearch = ivSearch;
    this.layoutTop = layoutTop;
    this.tvAudio = tvAudio;
    this.tvCollect = tvCollect;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudio1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudio1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent. When
    // attachToParent is true, the root is attached below and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_audio1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudio1Binding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    // Every lookup writes id before searching, so after a break id identifies the lookup that
    // failed.
    missingId: {
      id = R.id.audio_recyclerview;
      // Matches descendants of rootView only, and returns null when there is no match or rootView
      // is not a ViewGroup.
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views.
      return new FragmentAudio1Binding((FrameLayout) rootView, audioRecyclerview, ivSearch, layoutTop, tvAudio, tvCollect, tvRecommend);
    }
    // If audio_recyclerview is present but iv_search is absent, the second lookup breaks and the
    // message names ":id/iv_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
