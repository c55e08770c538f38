/*
 * Binds the views of the activity_speak_work_wall layout to typed final fields, so callers get
 * each view without looking it up by id. Both inflate overloads lead into bind, which looks up
 * each child id in a fixed order and returns one binding that holds every reference. If a required
 * view is absent, bind throws a NullPointerException naming it. guideLeft is the only view that
 * may be missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

@SuppressWarnings("all")
public final class ActivitySpeakWorkWallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no guide_left view, because bind never throws over it; check it
   * before use.
   */
  @Nullable
  public final Guideline guideLeft;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvAllWork;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final View viewTabBg;

  @NonNull
  public final NoScrollAnimViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument marked
   * non-null.
   */
  private ActivitySpeakWorkWallBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideLeft, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivThumb, @NonNull TextView tvAllWork, @NonNull TextView tvMyWork,
      @NonNull View viewTabBg, @NonNull NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivThumb = ivThumb;
    this.tvAllWork = tvAllWork;
    this.tvMyWork = tvMyWork;
    this.viewTabBg = viewTabBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakWorkWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakWorkWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent still supplies layout params but
    // the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_speak_work_wall, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakWorkWallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Optional view, may be absent in some layout variants.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      // Each required lookup stores its id before searching, so a break leaves id naming the view
      // that failed; if iv_back and iv_bg are both absent, the message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_all_work;
      TextView tvAllWork = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWork == null) {
        break missingId;
      }

      id = R.id.tv_my_work;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.view_tab_bg;
      View viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySpeakWorkWallBinding((ConstraintLayout) rootView, guideLeft, ivBack, ivBg,
          ivThumb, tvAllWork, tvMyWork, viewTabBg, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
