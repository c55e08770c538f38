/*
 * Gives a fragment typed access to the views of the fragment_english_listen layout: four
 * guidelines, two top views, five icons, a RecyclerView, three text views and two plain views.
 * Callers either use inflate, which builds the tree from the layout and passes its root to bind,
 * or call bind on a tree they inflated themselves. bind resolves every ID beneath the root and
 * only then runs the private constructor, so each instance holds all seventeen views non-null. The
 * root must be a ConstraintLayout, because bind casts it before constructing the binding.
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

import com.evrilix.htsoundpaint.R;

public final class FragmentEnglishListenBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; handed out by getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight2;

  /**
   * Declared as a plain View rather than a Guideline, so bind accepts whatever view class sits at
   * guide_top; the same holds for guideTopTab.
   */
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
   * Private so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentEnglishListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft2, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight2, @NonNull View guideTop, @NonNull View guideTopTab,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivIndicator, @NonNull ImageView ivLibrary,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvSearchHint, @NonNull TextView tvTabLibrary, @NonNull TextView tvTabListen,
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
    this.tvSearchHint = tvSearchHint;
    this.tvTabLibrary = tvTabLibrary;
    this.tvTabListen = tvTabListen;
    this.viewLeft = viewLeft;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static FragmentEnglishListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnglishListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. The inflater can still build layout params
    // that suit the parent, and it returns the layout's own root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_english_listen, parent, false);
    // Passing true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before the lookup and breaks out of the labeled block on null,
   * so after the block id names the first missing view. Lookups stop there, so one call reports at
   * most one missing ID even if several are absent.
   */
  @NonNull
  public static FragmentEnglishListenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_left;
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

      // Every view was found, but the cast still requires a ConstraintLayout root and throws
      // ClassCastException for any other root type.
      return new FragmentEnglishListenBinding((ConstraintLayout) rootView, guideLeft, guideLeft2,
          guideRight, guideRight2, guideTop, guideTopTab, ivArrowTop, ivIndicator, ivLibrary,
          ivOpenVip, ivSearch, recyclerview, tvSearchHint, tvTabLibrary, tvTabListen, viewLeft,
          viewSearchBg);
    }
    // Turns the numeric ID into its full resource name, for example one ending in :id/guide_left
    // when the first lookup failed, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the layout mismatch as a NullPointerException, the type that callers of bind get
    // whenever a required ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
