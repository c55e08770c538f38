/*
 * Binds the views of the dialog_spell_record layout, including an ExoPlayer PlayerView and the
 * app's CircularProgressView, to typed final fields. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the fifteen children by id one after another and constructs
 * the binding only once all fifteen are found. A missing view stops the sequence at that id, whose
 * resource name goes into a NullPointerException, so no partly filled binding is ever returned.
 * The root itself is reachable only through getRoot.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

public final class DialogSpellRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView ivDubbBg;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStarAnimation;

  @NonNull
  public final ImageView ivStarBg;

  @NonNull
  public final FrameLayout layoutBrand;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final RelativeLayout starLayout;

  /**
   * findChildViewById returns a generic view that is cast to the declared field type, so a view of
   * another type under time_progress fails with ClassCastException rather than the missing-id
   * message.
   */
  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvStarAnimation;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvStarCountTotal;

  /**
   * A library PlayerView; this class only holds the reference and does not attach a player to it.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so bind is the only way to obtain an instance, and every field has already been
   * checked for null.
   */
  private DialogSpellRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icStar,
      @NonNull ImageView ivDubbBg, @NonNull ImageView ivEvaluator, @NonNull ImageView ivStar,
      @NonNull ImageView ivStarAnimation, @NonNull ImageView ivStarBg,
      @NonNull FrameLayout layoutBrand, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout rlStar, @NonNull RelativeLayout starLayout,
      @NonNull CircularProgressView timeProgress, @NonNull TextView tvStarAnimation,
      @NonNull TextView tvStarCount, @NonNull TextView tvStarCountTotal,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.icStar = icStar;
    this.ivDubbBg = ivDubbBg;
    this.ivEvaluator = ivEvaluator;
    this.ivStar = ivStar;
    this.ivStarAnimation = ivStarAnimation;
    this.ivStarBg = ivStarBg;
    this.layoutBrand = layoutBrand;
    this.layoutProgress = layoutProgress;
    this.rlStar = rlStar;
    this.starLayout = starLayout;
    this.timeProgress = timeProgress;
    this.tvStarAnimation = tvStarAnimation;
    this.tvStarCount = tvStarCount;
    this.tvStarCountTotal = tvStarCountTotal;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpellRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpellRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater: with false it returns the layout root rather
    // than the parent, which bind needs. The parent, when given, still shapes the root's layout
    // params before the manual addView.
    View root = inflater.inflate(R.layout.dialog_spell_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpellRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor and falling
    // through to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.ic_star;
      // Searches the root's descendants and returns null when nothing carries the id.
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.iv_dubb_bg;
      ImageView ivDubbBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDubbBg == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_star_animation;
      ImageView ivStarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivStarAnimation == null) {
        break missingId;
      }

      id = R.id.iv_star_bg;
      ImageView ivStarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarBg == null) {
        break missingId;
      }

      id = R.id.layout_brand;
      FrameLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.star_layout;
      RelativeLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_star_animation;
      TextView tvStarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvStarAnimation == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_star_count_total;
      TextView tvStarCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCountTotal == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root is cast to RelativeLayout here, which throws
      // ClassCastException if the layout root is some other type.
      return new DialogSpellRecordBinding((RelativeLayout) rootView, icStar, ivDubbBg, ivEvaluator,
          ivStar, ivStarAnimation, ivStarBg, layoutBrand, layoutProgress, rlStar, starLayout,
          timeProgress, tvStarAnimation, tvStarCount, tvStarCountTotal, videoView);
    }
    // For example, if star_layout is absent, the nine earlier lookups succeed and id is left at
    // R.id.star_layout. The message then reads "Missing required view with ID: " followed by its
    // name, of the form package:id/star_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
