/*
 * Gives typed access to the views of the activity_fun_dubb layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves twenty child views by id in a fixed order, builds the binding only when all of them
 * exist, and otherwise throws for the first missing one. Unlike the plan-screen binding, no view
 * here is optional, so every public field is non-null once an instance exists.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFunDubbBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own NoScrollAnimViewPager, so the view with id card_viewpager must be that
   * class or a subclass, or the cast in bind throws.
   */
  public final NoScrollAnimViewPager cardViewpager;

  public final LinearLayout indicator;

  public final ImageView ivBack;

  public final ImageView ivBg;

  public final ImageView ivDubbBg;

  public final ImageView ivEvaluator;

  public final ImageView ivNext;

  public final ImageView ivPlayUser;

  public final ImageView ivPre;

  public final RelativeLayout layoutBottom;

  public final RelativeLayout layoutContainer;

  public final RelativeLayout layoutPager;

  public final RelativeLayout layoutProgress;

  public final LinearLayout layoutScore;

  public final RelativeLayout layoutTop;

  public final RelativeLayout layoutTopCard;

  /**
   * Same rule as cardViewpager: the time_progress view must be a CircularProgressView for the cast
   * in bind to succeed.
   */
  public final CircularProgressView timeProgress;

  public final TextView tvCurrentPage;

  public final TextView tvScore;

  public final TextView tvTotalPage;

  /**
   * Called only from bind, with every argument already checked for null, so each field holds a
   * present view.
   */
  private ActivityFunDubbBinding(RelativeLayout rootView,
      NoScrollAnimViewPager cardViewpager, LinearLayout indicator,
      ImageView ivBack, ImageView ivBg, ImageView ivDubbBg,
      ImageView ivEvaluator, ImageView ivNext, ImageView ivPlayUser,
      ImageView ivPre, RelativeLayout layoutBottom,
      RelativeLayout layoutContainer, RelativeLayout layoutPager,
      RelativeLayout layoutProgress, LinearLayout layoutScore,
      RelativeLayout layoutTop, RelativeLayout layoutTopCard,
      CircularProgressView timeProgress, TextView tvCurrentPage,
      TextView tvScore, TextView tvTotalPage) {
    this.rootView = rootView;
    this.cardViewpager = cardViewpager;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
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
    this.tvCurrentPage = tvCurrentPage;
    this.tvScore = tvScore;
    this.tvTotalPage = tvTotalPage;
  }

  /**
   * Returns the stored root, typed as RelativeLayout so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy with no parent layout params, suitable for setting as an
   * activity's content.
   */
  public static ActivityFunDubbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly.
   */
  public static ActivityFunDubbBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater derives matching layout params; attaching happens below,
    // so the root is what gets bound.
    View root = inflater.inflate(R.layout.activity_fun_dubb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing view. A view of the wrong class instead
   * produces a ClassCastException at its cast.
   */
  public static ActivityFunDubbBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The block always ends in return, so the statements after it run only after a break.
    missingId: {
      // id is updated before every lookup so that, at a break, it names the view that was not
      // found.
      id = R.id.card_viewpager;
      NoScrollAnimViewPager cardViewpager = (NoScrollAnimViewPager) ViewBindings.findChildViewById(rootView, id);
      if (cardViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dubb_bg;
      ImageView ivDubbBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDubbBg == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_user;
      ImageView ivPlayUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Here layout_container is required, whereas the plan-screen binding treats a view with the
      // same id as optional.
      id = R.id.layout_container;
      RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_pager;
      RelativeLayout layoutPager = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPager == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_card;
      RelativeLayout layoutTopCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopCard == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Last check, so reaching the constructor call proves all twenty views were found.
      id = R.id.tv_total_page;
      TextView tvTotalPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityFunDubbBinding((RelativeLayout) rootView, cardViewpager, indicator, ivBack,
          ivBg, ivDubbBg, ivEvaluator, ivNext, ivPlayUser, ivPre, layoutBottom, layoutContainer,
          layoutPager, layoutProgress, layoutScore, layoutTop, layoutTopCard, timeProgress,
          tvCurrentPage, tvScore, tvTotalPage);
    }
    // For example, if iv_next were missing, the break leaves id at R.id.iv_next. The message then
    // ends in id/iv_next, and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
