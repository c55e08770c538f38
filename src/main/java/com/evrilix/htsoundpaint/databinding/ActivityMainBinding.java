/*
 * Inflates or wraps the activity_main layout and resolves six child views into non-null public
 * fields, among them a NoScrollAnimViewPager and a SmartTabLayout. Both inflate overloads end in
 * bind, which checks each ID in a fixed order. If an ID is absent, bind throws a
 * NullPointerException naming the first missing one; otherwise it calls the private constructor.
 * The layout root must be a LinearLayout, because bind casts it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivListenPlay;

  public final FrameLayout layoutBottom;

  public final FrameLayout layoutListenPlay;

  public final TextView tvOpenVip;

  public final NoScrollAnimViewPager viewpager;

  public final SmartTabLayout viewpagerTab;

  private ActivityMainBinding(LinearLayout rootView, ImageView ivListenPlay,
      FrameLayout layoutBottom, FrameLayout layoutListenPlay,
      TextView tvOpenVip, NoScrollAnimViewPager viewpager,
      SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivListenPlay = ivListenPlay;
    this.layoutBottom = layoutBottom;
    this.layoutListenPlay = layoutListenPlay;
    this.tvOpenVip = tvOpenVip;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Setting attach to false here keeps the returned view as the layout root for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Updated before every lookup; the code after the block reads it only after a break.
    int id;
    missingId: {
      id = R.id.iv_listen_play;
      ImageView ivListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivListenPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_listen_play;
      FrameLayout layoutListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenPlay == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityMainBinding((LinearLayout) rootView, ivListenPlay, layoutBottom,
          layoutListenPlay, tvOpenVip, viewpager, viewpagerTab);
    }
    // For example, a layout lacking viewpager_tab passes the first five checks and breaks with id
    // equal to R.id.viewpager_tab, whose resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
