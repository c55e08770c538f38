/*
 * Binds the fragment_chinese_listen layout into a typed holder for its guidelines, tab labels,
 * search views, spacers and a RecyclerView. inflate inflates the layout and hands it to bind. bind
 * looks up all 21 child ids in order and returns a binding only if each one is found. Unlike the
 * library-level binding in this package, this layout has no app bar, no view pager and no optional
 * view, so every field is non-null once the binding is built.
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

/**
 * All view fields are public final and fixed at construction; the root stays private and is
 * exposed only through getRoot.
 */
public final class FragmentChineseListenBinding implements ViewBinding {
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

  /**
   * Found under the id recyclerview; bind supplies only the view, and nothing here sets an adapter
   * or layout manager on it.
   */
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
   * Private; it stores its 22 arguments without checks, since bind has already confirmed that each
   * view exists.
   */
  private FragmentChineseListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft2, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight2, @NonNull View guideTop, @NonNull View guideTopTab,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivIndicator, @NonNull ImageView ivLibrary,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerview,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space spaceIndicator,
      @NonNull TextView tvSearchHint, @NonNull TextView tvTabLibrary, @NonNull TextView tvTabListen,
      @NonNull TextView tvTabRead, @NonNull View viewLeft, @NonNull View viewSearchBg) {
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

  @NonNull
  public static FragmentChineseListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; with true the
    // inflater would return parent and bind would search from there. Adding the root to parent
    // afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.fragment_chinese_listen, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a tree that lacks any of the 21 ids; the first absent id in the order below is the one
   * reported.
   */
  @NonNull
  public static FragmentChineseListenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block past the return, with id still set to the lookup that came back
    // null.
    missingId: {
      id = R.id.guide_left;
      // ViewBindings.findChildViewById looks among rootView's children; a view that is found but
      // belongs to another class fails the implicit cast here with ClassCastException.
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

      // Checked like the rest: a layout without recyclerview is rejected, id stays
      // R.id.recyclerview, and the message then ends in ":id/recyclerview".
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

      // rootView is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even though every child was found.
      return new FragmentChineseListenBinding((ConstraintLayout) rootView, guideLeft, guideLeft2,
          guideRight, guideRight2, guideTop, guideTopTab, ivArrowTop, ivIndicator, ivLibrary,
          ivOpenVip, ivSearch, recyclerview, space1, space2, spaceIndicator, tvSearchHint,
          tvTabLibrary, tvTabListen, tvTabRead, viewLeft, viewSearchBg);
    }
    // Turns the stored id into its "package:type/name" string so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
