/*
 * Wraps the activity_english_library1 layout so its guidelines, back and filter images, recycler,
 * tab bar and title are reachable as typed fields. Both inflate overloads end in bind, which finds
 * each child by id under the root and builds the instance only when all of them exist. Otherwise
 * bind throws, naming the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnglishLibrary1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once, and none is null once bind returns, because bind
   * throws before construction if any lookup fails.
   */
  public final Guideline guideBottomTab;

  public final Guideline guideLeft;

  public final Guideline guideRight;

  public final Guideline guideTop;

  public final Guideline guideTopRcv;

  public final Guideline guideTopTab;

  public final ImageView ivBack;

  public final ImageView ivFliter;

  public final RecyclerView recyclerview;

  public final TabLayout tabLayout;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The parameter order must match the call in bind
   * exactly, because neighbours share types and a swap would compile but wire the wrong view.
   */
  private ActivityEnglishLibrary1Binding(ConstraintLayout rootView,
      Guideline guideBottomTab, Guideline guideLeft,
      Guideline guideRight, Guideline guideTop, Guideline guideTopRcv,
      Guideline guideTopTab, ImageView ivBack, ImageView ivFliter,
      RecyclerView recyclerview, TabLayout tabLayout,
      TextView tvTitle) {
    this.rootView = rootView;
    this.guideBottomTab = guideBottomTab;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.guideTopRcv = guideTopRcv;
    this.guideTopTab = guideTopTab;
    this.ivBack = ivBack;
    this.ivFliter = ivFliter;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEnglishLibrary1Binding inflate(LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityEnglishLibrary1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs. The parent still supplies layout params. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_english_library1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEnglishLibrary1Binding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. With guide_left and
    // tv_title both absent, the message names guide_left.
    missingId: {
      id = R.id.guide_bottom_tab;
      Guideline guideBottomTab = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideBottomTab == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guide_top_rcv;
      Guideline guideTopRcv = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTopRcv == null) {
        break missingId;
      }

      id = R.id.guide_top_tab;
      Guideline guideTopTab = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTopTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fliter;
      ImageView ivFliter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFliter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Each cast above
      // does the same when the id exists on another view type.
      return new ActivityEnglishLibrary1Binding((ConstraintLayout) rootView, guideBottomTab,
          guideLeft, guideRight, guideTop, guideTopRcv, guideTopTab, ivBack, ivFliter, recyclerview,
          tabLayout, tvTitle);
    }
    // Turns the numeric id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
