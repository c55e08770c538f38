/*
 * Holds typed references to the views of the activity_ebook_eng_dubbing layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up fourteen children by ID, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. Each field is assigned once there, so a built instance
 * never holds a null child, and callers reach the tree through getRoot and the public final
 * fields.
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
import com.evrilix.htsoundpaint.weight.CustomFrameLayout;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEbookEngDubbingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it was given, so a
   * root of any other type fails with ClassCastException before any instance exists.
   */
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

  /**
   * Private, so bind is the only way to build an instance; it receives the fourteen non-null views
   * in the same order bind looks them up.
   */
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEbookEngDubbingBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityEbookEngDubbingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lets the inflater build layout params
    // for the root; the addView below attaches it once when asked. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ebook_eng_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a child is missing the root has already been added
    // to the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants, not rootView
   * itself, so only views inside the root can satisfy a lookup.
   */
  public static ActivityEbookEngDubbingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labelled block with id still set to the lookup that failed, skipping
    // the return and falling through to the throw; reaching the return means all fourteen lookups
    // found a view.
    missingId: {
      id = R.id.banners;
      // The cast is not checked against the layout, so a view with this ID but of another class
      // raises ClassCastException instead of the missing-view message.
      BannerViewPager banners = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.framelayout;
      CustomFrameLayout framelayout = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_play_standard;
      ImageView ivPlayStandard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStandard == null) {
        break missingId;
      }

      id = R.id.iv_play_user;
      ImageView ivPlayUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUser == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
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

      id = R.id.time_progress;
      CircularProgressView timeProgress = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_page_process;
      TextView tvPageProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageProcess == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityEbookEngDubbingBinding((LinearLayout) rootView, banners, framelayout,
          ivBack, ivEvaluator, ivPlayStandard, ivPlayUser, ivTranslate, layoutProgress, layoutScore,
          timeProgress, tvPageProcess, tvPageTotal, tvScore, viewBg);
    }
    // getResourceName turns the numeric ID back into its full name, of the form package:id/iv_back
    // when iv_back is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, even if later IDs in the sequence are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
