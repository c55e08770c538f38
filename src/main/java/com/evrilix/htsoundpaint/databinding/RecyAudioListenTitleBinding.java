/*
 * Wraps recy_audio_listen_title: a LinearLayout root with an ImageView, a RelativeLayout and three
 * TextViews, exposed as typed fields. The inflate overloads feed bind, which checks the five
 * children in a fixed order. bind builds the binding through the private constructor once all five
 * are found, or throws naming the first id that came back null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyAudioListenTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * A RelativeLayout found by id beneath the root; it is a separate view from the LinearLayout
   * root.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This and the two TextViews below share a type, so the constructor's argument order alone
   * decides which view each field holds.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNavIntro;

  @NonNull
  public final TextView tvNavPart;

  private RecyAudioListenTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMore, @NonNull TextView tvNavIntro,
      @NonNull TextView tvNavPart) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavIntro = tvNavIntro;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyAudioListenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAudioListenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes the layout params. attachToParent true
    // requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.recy_audio_listen_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyAudioListenTitleBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Order is iv_cover, rl_title, tv_more, tv_nav_intro, tv_nav_part. If tv_more and tv_nav_part
    // are both missing, id stops at R.id.tv_more and only that name is reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The generic lookup casts here, so a view with this id that is not a RelativeLayout throws
      // ClassCastException rather than being reported as missing.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_intro;
      TextView tvNavIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvNavIntro == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      // The three TextView arguments must keep this order to match the parameters. The root must
      // be a LinearLayout.
      return new RecyAudioListenTitleBinding((LinearLayout) rootView, ivCover, rlTitle, tvMore,
          tvNavIntro, tvNavPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
