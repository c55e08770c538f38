/*
 * Binds the twelve child views of the activity_spell_ebook_dubbing layout, all of them required,
 * to typed final fields under a LinearLayout root. The no-parent inflate overload delegates to the
 * three-argument one, and both inflate overloads end in bind. bind checks the ids in the same
 * order as the fields and stops at the first one it cannot find. It then turns that id into its
 * resource name for the exception message. A finished binding never holds a null view, so callers
 * can use any field without checking.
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
import com.evrilix.htsoundpaint.weight.CustomFrameLayout;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.zhpan.bannerview.BannerViewPager;

@SuppressWarnings("all")
public final class ActivitySpellEbookDubbingBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banners;

  @NonNull
  public final CustomFrameLayout framelayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEvaluator;

  @NonNull
  public final ImageView ivPlayStandard;

  @NonNull
  public final ImageView ivPlayUser;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivitySpellEbookDubbingBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banners, @NonNull CustomFrameLayout framelayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivEvaluator,
      @NonNull ImageView ivPlayStandard, @NonNull ImageView ivPlayUser,
      @NonNull ImageView ivTranslate, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutScore, @NonNull CircularProgressView timeProgress,
      @NonNull TextView tvPage, @NonNull TextView tvScore) {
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
    this.tvPage = tvPage;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellEbookDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root ends up
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellEbookDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is deliberate even when attaching is requested: the view is added below, and
    // inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_spell_ebook_dubbing, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellEbookDubbingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label and the String variable below share the name missingId without conflict, because
    // Java keeps labels in a separate namespace from variables.
    missingId: {
      // id is set before each lookup so that after a break it holds the first failing id; with
      // both banners and tv_score absent, only banners is reported.
      id = R.id.banners;
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.framelayout;
      CustomFrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_play_standard;
      ImageView ivPlayStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStandard == null) {
        break missingId;
      }

      id = R.id.iv_play_user;
      ImageView ivPlayUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a LinearLayout; any other type
      // throws ClassCastException.
      return new ActivitySpellEbookDubbingBinding((LinearLayout) rootView, banners, framelayout,
          ivBack, ivEvaluator, ivPlayStandard, ivPlayUser, ivTranslate, layoutProgress, layoutScore,
          timeProgress, tvPage, tvScore);
    }
    // The name has the form "com.evrilix.htsoundpaint:id/tv_page", which is easier to trace than the
    // raw numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown only after a break, so it never fires when every view was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
