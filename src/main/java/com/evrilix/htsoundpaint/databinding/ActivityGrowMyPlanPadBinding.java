/*
 * Binds the activity_grow_my_plan_pad layout: a LinearLayout root with a container, a RecyclerView
 * for tabs and a NoScrollAnimViewPager, each exposed as a final field. Inflating passes the root
 * to bind, which looks up layout_container, rcv_tab and viewpager in that order. The first one
 * absent aborts with a NullPointerException carrying its resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

public final class ActivityGrowMyPlanPadBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants and null-checked, unlike the root cast used for
   * layoutContainer in ActivityGrowMyPlanBinding.
   */
  public final LinearLayout layoutContainer;

  public final RecyclerView rcvTab;

  public final NoScrollAnimViewPager viewpager;

  private ActivityGrowMyPlanPadBinding(LinearLayout rootView,
      LinearLayout layoutContainer, RecyclerView rcvTab,
      NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.rcvTab = rcvTab;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGrowMyPlanPadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGrowMyPlanPadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grow_my_plan_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGrowMyPlanPadBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if several views are absent the error names layout_container.
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ActivityGrowMyPlanPadBinding((LinearLayout) rootView, layoutContainer, rcvTab,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
