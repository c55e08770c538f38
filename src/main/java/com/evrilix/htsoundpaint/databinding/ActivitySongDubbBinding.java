/*
 * Wraps the activity_song_dubb view tree in an object holding typed references to its root
 * RelativeLayout and twenty-two child views found by id. Both inflate methods build the tree and
 * pass its root to bind. bind resolves every id in a fixed order and calls the private constructor
 * only after all lookups succeed. The first lookup that returns null aborts with a
 * NullPointerException naming that id, so a caller gets either a complete binding or none.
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
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind; holding one means every field
 * below was found non-null at bind time.
 */
public final class ActivitySongDubbBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns its lookup to this custom type, so a view of another class under card_viewpager
   * fails with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final NoScrollAnimViewPager cardViewpager;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ImageView ivBgTop;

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
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalPage;

  private ActivitySongDubbBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollAnimViewPager cardViewpager, @NonNull LinearLayout indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgLeft, @NonNull ImageView ivBgRight,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivDubbBg, @NonNull ImageView ivEvaluator,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayUser, @NonNull ImageView ivPre,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutContainer,
      @NonNull RelativeLayout layoutPager, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutScore, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutTopCard, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvCurrentPage, @NonNull TextView tvScore, @NonNull TextView tvTotalPage) {
    this.rootView = rootView;
    this.cardViewpager = cardViewpager;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.ivBgTop = ivBgTop;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and
   * nothing is attached; the caller places the root itself.
   */
  @NonNull
  public static ActivitySongDubbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongDubbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view, so the branch below adds it at most once.
    View root = inflater.inflate(R.layout.activity_song_dubb, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySongDubbBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: each null lookup breaks to the throw after it,
    // and full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so it still names the failing one after a break; for example,
      // if card_viewpager and indicator are found but iv_back is not, id stays R.id.iv_back and
      // the message names that view.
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

      id = R.id.iv_bg_left;
      ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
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

      id = R.id.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast needs the bound view
      // to be a RelativeLayout or it throws ClassCastException.
      return new ActivitySongDubbBinding((RelativeLayout) rootView, cardViewpager, indicator,
          ivBack, ivBgLeft, ivBgRight, ivBgTop, ivDubbBg, ivEvaluator, ivNext, ivPlayUser, ivPre,
          layoutBottom, layoutContainer, layoutPager, layoutProgress, layoutScore, layoutTop,
          layoutTopCard, timeProgress, tvCurrentPage, tvScore, tvTotalPage);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as
    // com.evrilix.htsoundpaint:id/iv_back, which the message below appends; lookups stop at the
    // first miss, so only one view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
