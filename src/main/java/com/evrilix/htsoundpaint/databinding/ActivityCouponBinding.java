/*
 * Gives callers typed references to the activity_coupon layout, whose root is a LinearLayout
 * holding a ViewPager and a SmartTabLayout. inflate creates the layout and hands the root to bind,
 * which casts the root first and then looks up the two child views by id. An instance is created
 * only when both are found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  private ActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull ViewPager viewpager,
      @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // layoutContainer is the root itself, so it needs no lookup and is the same object that
      // getRoot returns. Because this cast comes before any lookup, a root that is not a
      // LinearLayout throws ClassCastException before any child is searched.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // rootView is cast again here for the root field. Both fields end up referring to the same
      // view.
      return new ActivityCouponBinding((LinearLayout) rootView, layoutContainer, viewpager,
          viewpagerTab);
    }
    // Reached only when viewpager or viewpager_tab is missing; id holds whichever of the two
    // failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
