/*
 * Binds the activity_grown_plan_pad layout to final fields: four guidelines, three RecyclerViews,
 * a NestedScrollView, an image, a text label and several background and spacer views. Both inflate
 * overloads inflate the layout and hand its root to bind. bind checks all seventeen children in a
 * fixed order, and any absent one aborts with a NullPointerException carrying its resource name.
 * The root must be a LinearLayout, and getRoot returns it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Every field except rootView comes from a null-checked lookup, so any instance built by bind has
 * all seventeen children non-null.
 */
public final class ActivityGrownPlanPadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Guideline guideLeft;

  public final Guideline guideLeft1;

  public final Guideline guideRight;

  public final Guideline guideRight1;

  public final ImageView ivGrowupAdviser;

  /**
   * Typed ConstraintLayout here, while the other plan bindings give layoutContainer the
   * LinearLayout type, so the fields are not interchangeable.
   */
  public final ConstraintLayout layoutContainer;

  /**
   * One of three RecyclerViews; each needs an adapter and layout manager set by the caller before
   * it shows items.
   */
  public final RecyclerView planRecyclerview;

  public final RecyclerView resourceRecyclerview;

  /**
   * Required scroll container, looked up by the scrollview id like the other children.
   */
  public final NestedScrollView scrollview;

  public final TextView tvRecommResource;

  public final RecyclerView typeRecyclerview;

  /**
   * The background and spacer views here are all required, unlike the unchecked spacers in
   * ActivityGrowLookPlanBinding.
   */
  public final View viewRcvBg;

  public final View viewResourceBg;

  public final View viewSpace;

  public final View viewSpace2;

  public final View viewSpace3;

  public final View viewSpaceCenter;

  /**
   * Private, so bind is the only path to an instance and its checks always run first.
   */
  private ActivityGrownPlanPadBinding(LinearLayout rootView,
      Guideline guideLeft, Guideline guideLeft1, Guideline guideRight,
      Guideline guideRight1, ImageView ivGrowupAdviser,
      ConstraintLayout layoutContainer, RecyclerView planRecyclerview,
      RecyclerView resourceRecyclerview, NestedScrollView scrollview,
      TextView tvRecommResource, RecyclerView typeRecyclerview,
      View viewRcvBg, View viewResourceBg, View viewSpace,
      View viewSpace2, View viewSpace3, View viewSpaceCenter) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.ivGrowupAdviser = ivGrowupAdviser;
    this.layoutContainer = layoutContainer;
    this.planRecyclerview = planRecyclerview;
    this.resourceRecyclerview = resourceRecyclerview;
    this.scrollview = scrollview;
    this.tvRecommResource = tvRecommResource;
    this.typeRecyclerview = typeRecyclerview;
    this.viewRcvBg = viewRcvBg;
    this.viewResourceBg = viewResourceBg;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpaceCenter = viewSpaceCenter;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the root view that bind received, typed as LinearLayout.
    return rootView;
  }

  public static ActivityGrownPlanPadBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for correct LayoutParams and attaches only when attachToParent is
   * true; a null parent with true fails at addView.
   */
  public static ActivityGrownPlanPadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent, which bind expects.
    View root = inflater.inflate(R.layout.activity_grown_plan_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the most recently attempted id, so after a break it names the view that was
   * not found.
   */
  public static ActivityGrownPlanPadBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // First in the check order, so guide_left is reported when it and any later view are both
      // absent.
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right1;
      Guideline guideRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight1 == null) {
        break missingId;
      }

      id = R.id.iv_growup_adviser;
      ImageView ivGrowupAdviser = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowupAdviser == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.plan_recyclerview;
      RecyclerView planRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerview == null) {
        break missingId;
      }

      id = R.id.resource_recyclerview;
      RecyclerView resourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (resourceRecyclerview == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_recomm_resource;
      TextView tvRecommResource = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommResource == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      id = R.id.view_rcv_bg;
      View viewRcvBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRcvBg == null) {
        break missingId;
      }

      id = R.id.view_resource_bg;
      View viewResourceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewResourceBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Last check; if only view_space_center is absent, sixteen lookups succeed before the break.
      id = R.id.view_space_center;
      View viewSpaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceCenter == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityGrownPlanPadBinding((LinearLayout) rootView, guideLeft, guideLeft1,
          guideRight, guideRight1, ivGrowupAdviser, layoutContainer, planRecyclerview,
          resourceRecyclerview, scrollview, tvRecommResource, typeRecyclerview, viewRcvBg,
          viewResourceBg, viewSpace, viewSpace2, viewSpace3, viewSpaceCenter);
    }
    // Reached only through a break, with id set by the failing step; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one absent view is ever reported, even if several later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
