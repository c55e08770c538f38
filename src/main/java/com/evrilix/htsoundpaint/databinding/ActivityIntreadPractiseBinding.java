/*
 * Binds the six child views of the activity_intread_practise layout to final fields under a
 * RelativeLayout root. inflate builds the layout and hands the root to bind. bind looks up each id
 * in order and throws on the first one missing; only when all six are found does it call the
 * private constructor, so every field of a live binding is non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIntreadPractiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvPage;

  /**
   * NoScrollAnimViewPager is the app's own pager class. bind casts the view under
   * R.id.viewpager_quiz to it, so a view of any other class there throws ClassCastException.
   */
  @NonNull
  public final NoScrollAnimViewPager viewpagerQuiz;

  /**
   * Parameter order must match the call in bind. The four ImageView parameters sit next to each
   * other, so swapping two of them would compile without any error.
   */
  private ActivityIntreadPractiseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivHelp, @NonNull ImageView ivStar,
      @NonNull TextView tvPage, @NonNull NoScrollAnimViewPager viewpagerQuiz) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHelp = ivHelp;
    this.ivStar = ivStar;
    this.tvPage = tvPage;
    this.viewpagerQuiz = viewpagerQuiz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntreadPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intread_practise, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here. The root also
    // stays added to the parent even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntreadPractiseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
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

      id = R.id.iv_help;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewpager_quiz;
      NoScrollAnimViewPager viewpagerQuiz = (NoScrollAnimViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuiz == null) {
        break missingId;
      }

      return new ActivityIntreadPractiseBinding((RelativeLayout) rootView, ivBack, ivBg, ivHelp,
          ivStar, tvPage, viewpagerQuiz);
    }
    // Only a break reaches here, so id is the failing lookup. For example, a layout without
    // tv_page passes the checks through iv_star and then reports a name ending in :id/tv_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
