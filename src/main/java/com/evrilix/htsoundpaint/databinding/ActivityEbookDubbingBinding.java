/*
 * Binds the activity_ebook_dubbing layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the tree and bind resolves twelve required views, including a BannerViewPager from a
 * banner library and the app's CustomFrameLayout and CircularProgressView. bind then hands them to
 * the private constructor in declaration order. A view missing from the tree makes bind throw a
 * NullPointerException with the resource name of the first absent ID.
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

public final class ActivityEbookDubbingBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and layoutScore below is another LinearLayout nested inside it;
   * only this root is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type comes from the banner library, so the view found under the banners ID must be
   * assignable to it.
   */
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

  /**
   * The app's own progress widget; typing it here lets callers use its methods without a cast.
   */
  @NonNull
  public final CircularProgressView timeProgress;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind constructs instances, so the argument order must match the field order used in
   * bind's return statement.
   */
  private ActivityEbookDubbingBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banners, @NonNull CustomFrameLayout framelayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivEvaluator, @NonNull ImageView ivPlayStandard,
      @NonNull ImageView ivPlayUser, @NonNull ImageView ivTranslate,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutScore,
      @NonNull CircularProgressView timeProgress, @NonNull TextView tvPage,
      @NonNull TextView tvScore) {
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
  public static ActivityEbookDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so that it returns the layout's root view, which bind must
    // receive. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ebook_dubbing, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookDubbingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order from banners to tv_score and stop at the first missing view.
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

      // Reached only when every lookup has succeeded. The cast makes a root that is not a
      // LinearLayout fail with a ClassCastException.
      return new ActivityEbookDubbingBinding((LinearLayout) rootView, banners, framelayout, ivBack,
          ivEvaluator, ivPlayStandard, ivPlayUser, ivTranslate, layoutProgress, layoutScore,
          timeProgress, tvPage, tvScore);
    }
    // Converts the last ID tried into its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
