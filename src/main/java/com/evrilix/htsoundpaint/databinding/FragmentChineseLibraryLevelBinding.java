/*
 * Wraps the inflated fragment_chinese_library_level layout in one object that holds a typed
 * reference to each of its named views. An instance can only be built by bind. The inflate
 * overloads first inflate the layout and then delegate to bind, while bind can also be called
 * directly on a view tree that already exists. bind looks up each id in a fixed order and stops at
 * the first required view that is absent, throwing NullPointerException with that view's resource
 * name. guide_bottom_top is the single lookup allowed to fail; its field is then null. Once built,
 * no field changes, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

/**
 * Holds the root plus one final reference per looked-up view, so a binding always reflects the
 * tree as it was found at bind time and is never re-pointed.
 */
public final class FragmentChineseLibraryLevelBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View guideBottomTab;

  /**
   * The only nullable field: it is null when the layout has no guide_bottom_top view, so callers
   * must check it before use.
   */
  @Nullable
  public final View guideBottomTop;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight1;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final View guideTop;

  @NonNull
  public final View guideTopTab;

  @NonNull
  public final ImageView ivFliter;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CoordinatorLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutFix;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvTabLibrary;

  @NonNull
  public final TextView tvTabListen;

  @NonNull
  public final TextView tvTabRead;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewSearchBg;

  @NonNull
  public final NoScrollAnimViewPager viewpager;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument without checks
   * of its own and relies on bind having already rejected missing required views.
   */
  private FragmentChineseLibraryLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View guideBottomTab, @Nullable View guideBottomTop,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft1, @NonNull Guideline guideLeft2,
      @NonNull Guideline guideRight, @NonNull Guideline guideRight1, @NonNull Guideline guideRight2,
      @NonNull View guideTop, @NonNull View guideTopTab, @NonNull ImageView ivFliter,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivLibrary, @NonNull ImageView ivOpenVip,
      @NonNull ImageView ivSearch, @NonNull CoordinatorLayout layoutContainer,
      @NonNull ConstraintLayout layoutFix, @NonNull ConstraintLayout layoutItem,
      @NonNull Space space1, @NonNull Space space2, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearchHint, @NonNull TextView tvTabLibrary,
      @NonNull TextView tvTabListen, @NonNull TextView tvTabRead, @NonNull View viewLeft,
      @NonNull View viewSearchBg, @NonNull NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.guideBottomTab = guideBottomTab;
    this.guideBottomTop = guideBottomTop;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideLeft2 = guideLeft2;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.guideRight2 = guideRight2;
    this.guideTop = guideTop;
    this.guideTopTab = guideTopTab;
    this.ivFliter = ivFliter;
    this.ivIndicator = ivIndicator;
    this.ivLibrary = ivLibrary;
    this.ivOpenVip = ivOpenVip;
    this.ivSearch = ivSearch;
    this.layoutContainer = layoutContainer;
    this.layoutFix = layoutFix;
    this.layoutItem = layoutItem;
    this.space1 = space1;
    this.space2 = space2;
    this.tabLayout = tabLayout;
    this.tvSearchHint = tvSearchHint;
    this.tvTabLibrary = tvTabLibrary;
    this.tvTabListen = tvTabListen;
    this.tvTabRead = tvTabRead;
    this.viewLeft = viewLeft;
    this.viewSearchBg = viewSearchBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChineseLibraryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseLibraryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return the parent
    // instead of the layout root and bind would then search the wrong tree; passing parent still
    // lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_chinese_library_level, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument overload avoids
    // this by passing null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChineseLibraryLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView, and its result is cast to the declared type, so
      // a view of the wrong class raises ClassCastException here instead of reaching the
      // missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.guide_bottom_tab;
      View guideBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomTab == null) {
        break missingId;
      }

      // Optional view: it may be absent from this layout.
      id = R.id.guide_bottom_top;
      // There is no null check here, so a null result goes straight to the constructor and the
      // lookups continue with guide_left.
      View guideBottomTop = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.guide_left2;
      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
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

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.guide_top;
      View guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guide_top_tab;
      View guideTopTab = ViewBindings.findChildViewById(rootView, id);
      if (guideTopTab == null) {
        break missingId;
      }

      id = R.id.iv_fliter;
      ImageView ivFliter = ViewBindings.findChildViewById(rootView, id);
      if (ivFliter == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_library;
      ImageView ivLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_container;
      CoordinatorLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_fix;
      ConstraintLayout layoutFix = ViewBindings.findChildViewById(rootView, id);
      if (layoutFix == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_tab_library;
      TextView tvTabLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLibrary == null) {
        break missingId;
      }

      id = R.id.tv_tab_listen;
      TextView tvTabListen = ViewBindings.findChildViewById(rootView, id);
      if (tvTabListen == null) {
        break missingId;
      }

      id = R.id.tv_tab_read;
      TextView tvTabRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRead == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      View viewSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every required lookup has returned a view.
      return new FragmentChineseLibraryLevelBinding((ConstraintLayout) rootView, appbar,
          guideBottomTab, guideBottomTop, guideLeft, guideLeft1, guideLeft2, guideRight, guideRight1,
          guideRight2, guideTop, guideTopTab, ivFliter, ivIndicator, ivLibrary, ivOpenVip, ivSearch,
          layoutContainer, layoutFix, layoutItem, space1, space2, tabLayout, tvSearchHint,
          tvTabLibrary, tvTabListen, tvTabRead, viewLeft, viewSearchBg, viewpager);
    }
    // getResourceName gives the full resource name, so a missing iv_search yields a message ending
    // in "<package>:id/iv_search" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, so callers that catch binding failures must catch that type; no
    // partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
