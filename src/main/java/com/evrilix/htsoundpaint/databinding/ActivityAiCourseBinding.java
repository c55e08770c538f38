/*
 * Binds the activity_ai_course layout: a RelativeLayout root with an ImageView, a ViewPager and a
 * SmartTabLayout. inflate parses the layout and passes its root to bind. bind fetches each child
 * by id and builds the binding that holds them only when all three exist. Callers reach the root
 * through getRoot and the children through the fields.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Use the {@link #getRoot()}
 * getter to reference the root android.widget.RelativeLayout for this layout.
 */
public final class ActivityAiCourseBinding
implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivGrowupAdviser;

  public final ViewPager viewpager;

  public final SmartTabLayout viewpagerTab;

  private ActivityAiCourseBinding(RelativeLayout rootView,
      ImageView ivGrowupAdviser, ViewPager viewpager,
      SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivGrowupAdviser = ivGrowupAdviser;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  public static ActivityAiCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAiCourseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; only the addView below attaches it, after which bind runs on
    // that same root.
    View root = inflater.inflate(R.layout.activity_ai_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiCourseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_growup_adviser;
      ImageView ivGrowupAdviser = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowupAdviser == null) {
        break missingId;
      }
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
      // Reached only when all three lookups found a view; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityAiCourseBinding((RelativeLayout) rootView, ivGrowupAdviser, viewpager,
          viewpagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
