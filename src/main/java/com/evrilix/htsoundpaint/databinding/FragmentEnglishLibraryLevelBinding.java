/*
 * Gives typed access to the views of the fragment_english_library_level layout, including an
 * AppBarLayout, a TabLayout, a RecyclerView and two nested ConstraintLayouts. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also take a view inflated
 * elsewhere. bind resolves 25 child views by id in a fixed order and throws a NullPointerException
 * at the first absent one, so a returned binding has every field set. Nothing is stored beyond
 * those references, and the root must be a ConstraintLayout or the cast in bind fails.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the references stay fixed for the life of the binding.
 */
public final class FragmentEnglishLibraryLevelBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot; it comes from casting bind's argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from the id of the same name in snake case, for example
   * appbar from R.id.appbar and guideBottomTab from R.id.guide_bottom_tab, and is never null
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View guideBottomTab;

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
  public final ImageView ivArrowTop;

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

  /**
   * layoutFix and layoutItem are ConstraintLayouts found by id beneath the root; a root carrying
   * one of these ids would not match, since the lookup skips rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutFix;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvTabLibrary;

  @NonNull
  public final TextView tvTabListen;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewSearchBg;

  /**
   * Only stores its 26 arguments. The parameter order matches the field order and the argument
   * order in bind, so adding or removing a view means editing all three in step.
   */
  private FragmentEnglishLibraryLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View guideBottomTab, @NonNull Guideline guideLeft,
      @NonNull Guideline guideLeft1, @NonNull Guideline guideLeft2, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight1, @NonNull Guideline guideRight2, @NonNull View guideTop,
      @NonNull View guideTopTab, @NonNull ImageView ivArrowTop, @NonNull ImageView ivFliter,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivLibrary, @NonNull ImageView ivOpenVip,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout layoutFix,
      @NonNull ConstraintLayout layoutItem, @NonNull RecyclerView recyclerview,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSearchHint, @NonNull TextView tvTabLibrary,
      @NonNull TextView tvTabListen, @NonNull View viewLeft, @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.guideBottomTab = guideBottomTab;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideLeft2 = guideLeft2;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.guideRight2 = guideRight2;
    this.guideTop = guideTop;
    this.guideTopTab = guideTopTab;
    this.ivArrowTop = ivArrowTop;
    this.ivFliter = ivFliter;
    this.ivIndicator = ivIndicator;
    this.ivLibrary = ivLibrary;
    this.ivOpenVip = ivOpenVip;
    this.ivSearch = ivSearch;
    this.layoutFix = layoutFix;
    this.layoutItem = layoutItem;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.tvSearchHint = tvSearchHint;
    this.tvTabLibrary = tvTabLibrary;
    this.tvTabListen = tvTabListen;
    this.viewLeft = viewLeft;
    this.viewSearchBg = viewSearchBg;
  }

  /**
   * Returns the object bind received, so it is the same view that inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; prefer the other
   * overload when the parent is known.
   */
  @NonNull
  public static FragmentEnglishLibraryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentEnglishLibraryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params of the parent's type without
    // attaching. inflate therefore returns the layout root, not parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_english_library_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the layout already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view that is a ConstraintLayout holding all 25 ids; a root of another type passes
   * every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentEnglishLibraryLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump past the return to the single throw below, so
    // the throw appears only once.
    missingId: {
      // Lookups run in alphabetical order of id name, so with several views absent the error names
      // the first in that order; appbar is checked before any other.
      id = R.id.appbar;
      // findChildViewById searches below rootView, and its generic result is assigned to
      // AppBarLayout, so a view with this id but another class throws ClassCastException here
      // instead of being reported as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.guide_bottom_tab;
      View guideBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomTab == null) {
        break missingId;
      }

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

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // Reached only when all 25 lookups found a view, which keeps every @NonNull field non-null.
      return new FragmentEnglishLibraryLevelBinding((ConstraintLayout) rootView, appbar,
          guideBottomTab, guideLeft, guideLeft1, guideLeft2, guideRight, guideRight1, guideRight2,
          guideTop, guideTopTab, ivArrowTop, ivFliter, ivIndicator, ivLibrary, ivOpenVip, ivSearch,
          layoutFix, layoutItem, recyclerview, tabLayout, tvSearchHint, tvTabLibrary, tvTabListen,
          viewLeft, viewSearchBg);
    }
    // id still holds the value set before the failed lookup. The resulting message looks like
    // "com.evrilix.htsoundpaint:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources, so the message is built only for ids the resources can name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
