/*
 * Gives typed access to the views of the fragment_chinese_read layout. Both inflate overloads read
 * the layout and pass its root to bind, and bind can also take a view inflated elsewhere. bind
 * looks up 21 child views by id and stops at the first absent one with a NullPointerException, so
 * a returned instance has every field set. The class keeps no other state, and getRoot hands back
 * the root, which must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentChineseReadBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from the id of the same name in snake case, for example
   * guideLeft from R.id.guide_left and tvTabRead from R.id.tv_tab_read, and is never null because
   * bind throws before construction when any lookup fails.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final View guideTop;

  @NonNull
  public final View guideTopTab;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceIndicator;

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

  /**
   * Only stores its arguments. The parameter order matches both the field order and the argument
   * order in bind, so adding a view means changing all three together.
   */
  private FragmentChineseReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft2, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight2, @NonNull View guideTop, @NonNull View guideTopTab,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivIndicator, @NonNull ImageView ivLibrary,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerview, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space spaceIndicator, @NonNull TextView tvSearchHint,
      @NonNull TextView tvTabLibrary, @NonNull TextView tvTabListen, @NonNull TextView tvTabRead,
      @NonNull View viewLeft, @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeft2 = guideLeft2;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.guideTop = guideTop;
    this.guideTopTab = guideTopTab;
    this.ivArrowTop = ivArrowTop;
    this.ivIndicator = ivIndicator;
    this.ivLibrary = ivLibrary;
    this.ivOpenVip = ivOpenVip;
    this.ivSearch = ivSearch;
    this.recyclerview = recyclerview;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceIndicator = spaceIndicator;
    this.tvSearchHint = tvSearchHint;
    this.tvTabLibrary = tvTabLibrary;
    this.tvTabListen = tvTabListen;
    this.tvTabRead = tvTabRead;
    this.viewLeft = viewLeft;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentChineseReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentChineseReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params of the parent's type without
    // adding the view. inflate then returns the layout root itself rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_chinese_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the layout already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view from any source, as long as it is a ConstraintLayout holding all 21 ids; a root
   * of another type passes every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentChineseReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup past the return to one shared throw, instead of
    // repeating the throw after each check.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent the error
      // names the first in that order, here guide_left before any other.
      id = R.id.guide_left;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is
      // assigned to Guideline, so a view with this id but another class throws ClassCastException
      // here instead of being reported as missing.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.space_indicator;
      Space spaceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spaceIndicator == null) {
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

      // Reached only when all 21 lookups found a view, which is what keeps every @NonNull field
      // non-null.
      return new FragmentChineseReadBinding((ConstraintLayout) rootView, guideLeft, guideLeft2,
          guideRight, guideRight2, guideTop, guideTopTab, ivArrowTop, ivIndicator, ivLibrary,
          ivOpenVip, ivSearch, recyclerview, space1, space2, spaceIndicator, tvSearchHint,
          tvTabLibrary, tvTabListen, tvTabRead, viewLeft, viewSearchBg);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // "com.evrilix.htsoundpaint:id/guide_left".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
