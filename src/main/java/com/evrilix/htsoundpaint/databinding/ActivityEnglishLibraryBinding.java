/*
 * Binds the activity_english_library layout, exposing its guide_top view, back image and
 * NoScrollAnimViewPager as fields. inflate inflates without attaching, optionally adds the root to
 * a parent, then hands it to bind, which throws if any of the three children is missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnglishLibraryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind applies no cast and accepts any view type carrying
   * guide_top.
   */
  public final View guideTop;

  public final ImageView ivBack;

  public final NoScrollAnimViewPager viewpager;

  private ActivityEnglishLibraryBinding(ConstraintLayout rootView,
      View guideTop, ImageView ivBack,
      NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.guideTop = guideTop;
    this.ivBack = ivBack;
    this.viewpager = viewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEnglishLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEnglishLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root, not parent, because attachToRoot is false. The addView
    // below is then the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_english_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEnglishLibraryBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Lookups run guide_top, iv_back, then viewpager. id holds whichever was being sought when one
    // came back null.
    missingId: {
      id = R.id.guide_top;
      View guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = (NoScrollAnimViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityEnglishLibraryBinding((ConstraintLayout) rootView, guideTop, ivBack,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
