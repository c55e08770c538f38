/*
 * Binds the activity_grow_my_plan layout, a LinearLayout root holding a ViewPager and a
 * SmartTabLayout, to final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks the two children in order and throws a NullPointerException naming the first
 * one absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityGrowMyPlanBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child.
   */
  public final LinearLayout layoutContainer;

  public final ViewPager viewpager;

  public final SmartTabLayout viewpagerTab;

  private ActivityGrowMyPlanBinding(LinearLayout rootView,
      LinearLayout layoutContainer, ViewPager viewpager,
      SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGrowMyPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGrowMyPlanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grow_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGrowMyPlanBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // No lookup and no null check here; a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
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

      // The root is passed twice, once as rootView and once as layoutContainer.
      return new ActivityGrowMyPlanBinding((LinearLayout) rootView, layoutContainer, viewpager,
          viewpagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
