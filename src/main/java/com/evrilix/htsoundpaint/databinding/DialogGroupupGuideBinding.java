/*
 * Binds the dialog_groupup_guide layout, whose nine required children come in two parallel sets
 * plus a single ivTab, all under a RelativeLayout root. Each set has guideLayout, ivGrowupPlan,
 * ivGuide and viewClick, numbered 1 and 2. inflate builds the tree, bind finds every child by id
 * or throws naming the first absent one, and the private constructor stores them. No field is
 * nullable, so callers can use each one directly.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogGroupupGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view with this id but of another class makes bind throw ClassCastException at the
   * assignment, not a null check.
   */
  @NonNull
  public final FrameLayout guideLayout1;

  @NonNull
  public final FrameLayout guideLayout2;

  @NonNull
  public final ImageView ivGrowupPlan1;

  @NonNull
  public final ImageView ivGrowupPlan2;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivTab;

  /**
   * Typed plain View, so any view class with id view_click1 or view_click2 is accepted.
   */
  @NonNull
  public final View viewClick1;

  @NonNull
  public final View viewClick2;

  /**
   * Reached only from bind after all nine lookups succeed.
   */
  private DialogGroupupGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout guideLayout1, @NonNull FrameLayout guideLayout2,
      @NonNull ImageView ivGrowupPlan1, @NonNull ImageView ivGrowupPlan2,
      @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivTab,
      @NonNull View viewClick1, @NonNull View viewClick2) {
    this.rootView = rootView;
    this.guideLayout1 = guideLayout1;
    this.guideLayout2 = guideLayout2;
    this.ivGrowupPlan1 = ivGrowupPlan1;
    this.ivGrowupPlan2 = ivGrowupPlan2;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivTab = ivTab;
    this.viewClick1 = viewClick1;
    this.viewClick2 = viewClick2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree is detached and root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_groupup_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The addition happens before bind, so
      // a failing bind leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupupGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing view's id. With
    // guide_layout2 and iv_tab both absent, guide_layout2 is reported because it is checked first.
    missingId: {
      id = R.id.guide_layout1;
      FrameLayout guideLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout1 == null) {
        break missingId;
      }

      id = R.id.guide_layout2;
      FrameLayout guideLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_growup_plan1;
      ImageView ivGrowupPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowupPlan1 == null) {
        break missingId;
      }

      id = R.id.iv_growup_plan2;
      ImageView ivGrowupPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowupPlan2 == null) {
        break missingId;
      }

      id = R.id.iv_guide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.view_click1;
      View viewClick1 = ViewBindings.findChildViewById(rootView, id);
      if (viewClick1 == null) {
        break missingId;
      }

      id = R.id.view_click2;
      View viewClick2 = ViewBindings.findChildViewById(rootView, id);
      if (viewClick2 == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a RelativeLayout.
      return new DialogGroupupGuideBinding((RelativeLayout) rootView, guideLayout1, guideLayout2,
          ivGrowupPlan1, ivGrowupPlan2, ivGuide1, ivGuide2, ivTab, viewClick1, viewClick2);
    }
    // getResourceName yields the full name, for example "com.evrilix.htsoundpaint:id/view_click2"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
