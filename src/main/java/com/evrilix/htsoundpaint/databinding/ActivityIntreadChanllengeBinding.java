/*
 * Wraps one inflated screen layout and exposes its root plus twenty-two child views as typed final
 * fields, so callers reach them without findViewById calls or casts. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up every required id in a fixed order and
 * only then calls the private constructor, so an instance exists only when every view was found. A
 * missing view ends binding with a NullPointerException naming its id, and a root that is not a
 * RelativeLayout fails the cast in bind.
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

public final class ActivityIntreadChanllengeBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; because only bind calls
   * that constructor after every lookup succeeded, none of these fields is null on a live
   * instance.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivAnimStar1;

  @NonNull
  public final ImageView ivAnimStar2;

  @NonNull
  public final ImageView ivAnimStar3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDubbBg;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutUser;

  /**
   * The lookup in bind assigns to a CircularProgressView variable, so if the layout declares
   * another view type under time_progress, bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final NoScrollAnimViewPager viewpager;

  /**
   * Private so that every instance comes from bind; the parameters follow the same order as the
   * lookups there, and the root arrives already cast to RelativeLayout.
   */
  private ActivityIntreadChanllengeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivAnimStar1, @NonNull ImageView ivAnimStar2,
      @NonNull ImageView ivAnimStar3, @NonNull ImageView ivBg, @NonNull ImageView ivDubbBg,
      @NonNull ImageView ivEvaluator, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivUser, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutScore, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutUser, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvPage, @NonNull NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivAnimStar1 = ivAnimStar1;
    this.ivAnimStar2 = ivAnimStar2;
    this.ivAnimStar3 = ivAnimStar3;
    this.ivBg = ivBg;
    this.ivDubbBg = ivDubbBg;
    this.ivEvaluator = ivEvaluator;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivUser = ivUser;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutProgress = layoutProgress;
    this.layoutScore = layoutScore;
    this.layoutTitle = layoutTitle;
    this.layoutUser = layoutUser;
    this.timeProgress = timeProgress;
    this.tvPage = tvPage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the top of the inflated layout whether or not it
    // was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityIntreadChanllengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; with a null parent, LayoutInflater
    // cannot build the root's layout params from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadChanllengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params during inflation and
    // attaching is left to the explicit addView below; a true flag with a null parent therefore
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_intread_chanllenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the resulting binding is the same whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityIntreadChanllengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss, so when several views are
    // absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_anim_star1;
      ImageView ivAnimStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimStar1 == null) {
        break missingId;
      }

      id = R.id.iv_anim_star2;
      ImageView ivAnimStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimStar2 == null) {
        break missingId;
      }

      id = R.id.iv_anim_star3;
      ImageView ivAnimStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimStar3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // Example: if only iv_pre is absent, the eight lookups before it succeed, id still holds
      // R.id.iv_pre at the break, and the exception message names that id.
      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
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

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_user;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; if the inflated root is not a
      // RelativeLayout, this cast throws ClassCastException rather than the missing-view error.
      return new ActivityIntreadChanllengeBinding((RelativeLayout) rootView, icBack, ivAnimStar1,
          ivAnimStar2, ivAnimStar3, ivBg, ivDubbBg, ivEvaluator, ivNext, ivPre, ivStar1, ivStar2,
          ivStar3, ivUser, layoutBottom, layoutContainer, layoutProgress, layoutScore, layoutTitle,
          layoutUser, timeProgress, tvPage, viewpager);
    }
    // Converts the id left by the break into its package:type/entry resource name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
