/*
 * Binds the seventeen child views of the activity_spelling_dubb layout to typed final fields under
 * a RelativeLayout root. Every view is required; none is nullable. The two inflate overloads build
 * the view tree and hand it to bind. bind looks up each id in field order, and at the first
 * missing one it leaves the block and throws a NullPointerException that carries that id's
 * resource name. Several fields are nested RelativeLayout and LinearLayout containers, so callers
 * can reach both the containers and the controls inside them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

@SuppressWarnings("all")
public final class ActivitySpellingDubbBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; it is the view bind received, cast to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollAnimViewPager cardViewpager;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDubbBg;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayUser;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutPager;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTopCard;

  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so construction happens only in bind, after all seventeen lookups have returned
   * non-null views.
   */
  private ActivitySpellingDubbBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollAnimViewPager cardViewpager, @NonNull LinearLayout indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivDubbBg, @NonNull ImageView ivEvaluator,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayUser, @NonNull ImageView ivPre,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutContainer,
      @NonNull RelativeLayout layoutPager, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutScore, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutTopCard, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.cardViewpager = cardViewpager;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivDubbBg = ivDubbBg;
    this.ivEvaluator = ivEvaluator;
    this.ivNext = ivNext;
    this.ivPlayUser = ivPlayUser;
    this.ivPre = ivPre;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutPager = layoutPager;
    this.layoutProgress = layoutProgress;
    this.layoutScore = layoutScore;
    this.layoutTop = layoutTop;
    this.layoutTopCard = layoutTopCard;
    this.timeProgress = timeProgress;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellingDubbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellingDubbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose: the view is attached below only if requested, and this call returns
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_spelling_dubb, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws a NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellingDubbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching and breaks on null, so the code after the block knows
    // which lookup failed; later lookups are skipped once one fails.
    missingId: {
      // Lookups go in field order, so if both card_viewpager and tv_score are missing, only
      // card_viewpager is reported.
      id = R.id.card_viewpager;
      NoScrollAnimViewPager cardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_user;
      ImageView ivPlayUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_pager;
      RelativeLayout layoutPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutPager == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_card;
      RelativeLayout layoutTopCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopCard == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout; another root type makes this
      // cast throw ClassCastException.
      return new ActivitySpellingDubbBinding((RelativeLayout) rootView, cardViewpager, indicator,
          ivBack, ivDubbBg, ivEvaluator, ivNext, ivPlayUser, ivPre, layoutBottom, layoutContainer,
          layoutPager, layoutProgress, layoutScore, layoutTop, layoutTopCard, timeProgress,
          tvScore);
    }
    // getResourceName maps the numeric id back to its name; this runs only after a break out of
    // the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
