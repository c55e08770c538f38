package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomFrameLayout;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.zhpan.bannerview.BannerViewPager;

import k2.a_2;
import k2.b_2;

/**
 * Holds the child views of R.layout.activity_ebook_eng_dubbing. Each one is resolved once in bind
 * and kept in a final field, so a binding never points at a different view tree later.
 */
public final class ActivityEbookEngDubbingBinding implements a_2 {
  private final LinearLayout rootView;

  public final BannerViewPager banners;

  public final CustomFrameLayout framelayout;

  public final ImageView ivBack;

  public final ImageView ivEvaluator;

  public final ImageView ivPlayStandard;

  public final ImageView ivPlayUser;

  public final ImageView ivTranslate;

  public final RelativeLayout layoutProgress;

  public final LinearLayout layoutScore;

  public final CircularProgressView timeProgress;

  public final TextView tvPageProcess;

  public final TextView tvPageTotal;

  public final TextView tvScore;

  public final LinearLayout viewBg;

  private ActivityEbookEngDubbingBinding(LinearLayout rootView,
      BannerViewPager banners, CustomFrameLayout framelayout,
      ImageView ivBack, ImageView ivEvaluator, ImageView ivPlayStandard,
      ImageView ivPlayUser, ImageView ivTranslate,
      RelativeLayout layoutProgress, LinearLayout layoutScore,
      CircularProgressView timeProgress, TextView tvPageProcess,
      TextView tvPageTotal, TextView tvScore, LinearLayout viewBg) {
    this.rootView = rootView;
    this.banners = banners;
    this.framelayout = framelayout;
    this.ivBack = ivBack;
    this.ivEvaluator = ivEvaluator;
    this.ivPlayStandard = ivPlayStandard;
    this.ivPlayUser = ivPlayUser;
    this.ivTranslate = ivTranslate;
    this.layoutProgress = layoutProgress;
    this.layoutScore = layoutScore;
    this.timeProgress = timeProgress;
    this.tvPageProcess = tvPageProcess;
    this.tvPageTotal = tvPageTotal;
    this.tvScore = tvScore;
    this.viewBg = viewBg;
  }

  /**
   * The return type is narrowed to LinearLayout because bind casts the root to that type.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container generates layout params for the root.
   */
  public static ActivityEbookEngDubbingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEbookEngDubbingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the wrong view. Attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.activity_ebook_eng_dubbing, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEbookEngDubbingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.banners;
      // A view whose type differs from the cast fails with ClassCastException, not with the
      // missing-view message.
      BannerViewPager banners = (BannerViewPager) b_2.a(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.ViewIds.framelayout;
      CustomFrameLayout framelayout = (CustomFrameLayout) b_2.a(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = (ImageView) b_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_evaluator;
      ImageView ivEvaluator = (ImageView) b_2.a(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play_standard;
      ImageView ivPlayStandard = (ImageView) b_2.a(rootView, id);
      if (ivPlayStandard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play_user;
      ImageView ivPlayUser = (ImageView) b_2.a(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.ViewIds.iv_translate;
      ImageView ivTranslate = (ImageView) b_2.a(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.ViewIds.layout_progress;
      RelativeLayout layoutProgress = (RelativeLayout) b_2.a(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.ViewIds.layout_score;
      LinearLayout layoutScore = (LinearLayout) b_2.a(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.ViewIds.time_progress;
      CircularProgressView timeProgress = (CircularProgressView) b_2.a(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_page_process;
      TextView tvPageProcess = (TextView) b_2.a(rootView, id);
      if (tvPageProcess == null) {
        break missingId;
      }

      id = R.ViewIds.tv_page_total;
      TextView tvPageTotal = (TextView) b_2.a(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_score;
      TextView tvScore = (TextView) b_2.a(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.ViewIds.view_bg;
      LinearLayout viewBg = (LinearLayout) b_2.a(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. So a missing child is reported before
      // a wrong root type.
      return new ActivityEbookEngDubbingBinding((LinearLayout) rootView, banners, framelayout,
          ivBack, ivEvaluator, ivPlayStandard, ivPlayUser, ivTranslate, layoutProgress, layoutScore,
          timeProgress, tvPageProcess, tvPageTotal, tvScore, viewBg);
    }
    // id still holds the ID of the lookup that broke out. That only works because each lookup
    // assigns id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
