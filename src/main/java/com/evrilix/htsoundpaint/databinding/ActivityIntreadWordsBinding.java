/*
 * Gives typed, null-checked access to the views of the activity_intread_words layout. The two
 * inflate overloads build the tree from that layout and hand its root to bind, which looks up each
 * required child by ID and only then calls the private constructor, so a binding object exists
 * only when every view was found. bind can also be called on a tree inflated elsewhere, as long as
 * its root is a RelativeLayout. A missing view ends binding with an exception naming its ID
 * instead of leaving any field null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds final references to twenty-seven child views plus the root; all are fixed at construction
 * and never reassigned.
 */
public final class ActivityIntreadWordsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its RelativeLayout type comes from the cast in bind,
   * so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView ivVoice;

  @NonNull
  public final FrameLayout layoutBorder;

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

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BannerViewPager viewpager;

  private ActivityIntreadWordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivAnimStar1, @NonNull ImageView ivAnimStar2,
      @NonNull ImageView ivAnimStar3, @NonNull ImageView ivBg, @NonNull ImageView ivDubbBg,
      @NonNull ImageView ivEvaluator, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivUser, @NonNull ImageView ivVoice, @NonNull FrameLayout layoutBorder,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutContainer,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutScore,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout layoutUser,
      @NonNull RelativeLayout rlTitle, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvPage, @NonNull TextView tvPageTitle, @NonNull TextView tvTitle,
      @NonNull BannerViewPager viewpager) {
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
    this.ivVoice = ivVoice;
    this.layoutBorder = layoutBorder;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutProgress = layoutProgress;
    this.layoutScore = layoutScore;
    this.layoutTitle = layoutTitle;
    this.layoutUser = layoutUser;
    this.rlTitle = rlTitle;
    this.timeProgress = timeProgress;
    this.tvPage = tvPage;
    this.tvPageTitle = tvPageTitle;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntreadWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, if any, only supplies layout params here.
    // Attaching through inflate itself would make it return the parent instead of the layout root
    // that bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_intread_words, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntreadWordsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of this labeled
    // block, id still names the view that failed; a full run returns from inside and never reaches
    // the throw below. Example: if only iv_anim_star2 is absent, ic_back and iv_anim_star1 are
    // found, id becomes R.id.iv_anim_star2, its lookup returns null, and the exception reports
    // that ID. Lookups run in field order, so when several views are absent only the first is
    // reported.
    missingId: {
      id = R.id.ic_back;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // is cast to the assigned type, so a view with this ID but another class fails with
      // ClassCastException rather than being reported as missing.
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_border;
      FrameLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.time_progress;
      // The view with this ID must be a CircularProgressView or a subclass for this assignment to
      // succeed.
      CircularProgressView timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a RelativeLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityIntreadWordsBinding((RelativeLayout) rootView, icBack, ivAnimStar1,
          ivAnimStar2, ivAnimStar3, ivBg, ivDubbBg, ivEvaluator, ivNext, ivPre, ivStar1, ivStar2,
          ivStar3, ivUser, ivVoice, layoutBorder, layoutBottom, layoutContainer, layoutProgress,
          layoutScore, layoutTitle, layoutUser, rlTitle, timeProgress, tvPage, tvPageTitle, tvTitle,
          viewpager);
    }
    // getResourceName converts the numeric ID to a name of the form package:id/entry, so the
    // message shows which XML ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, keeps the @NonNull promise on
    // bind and on every field, so errors surface at binding time rather than at first use of a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
