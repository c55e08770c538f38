/*
 * Binds the views of the activity_natural_spelling layout to typed, final fields so callers can
 * use them without their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order. Only when all are present does it call the
 * private constructor, which stores them; the first absent view stops the process with a
 * NullPointerException naming its id. An instance holds nothing beyond those view references.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;
import com.evrilix.htsoundpaint.weight.textview.JustifyTextView;

/**
 * Every field is final and set only in the constructor, so an instance always reflects the single
 * view tree it was bound to; binding another tree means calling bind or inflate again.
 */
public final class ActivityNaturalSpellingBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast in bind to RelativeLayout and exposed only through getRoot; every
   * public field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public view fields are non-null once an instance exists, because bind refuses to construct
   * one while any of them is missing.
   */
  @NonNull
  public final RecyclerView classRecyclerview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView ivGoCurrent;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivProgressLength;

  @NonNull
  public final ImageView ivProgressState;

  @NonNull
  public final ImageView ivProgressTitle;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivSelBg;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final FrameLayout layoutBarview;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResource;

  @NonNull
  public final FrameLayout layoutSel;

  @NonNull
  public final LinearLayout layoutShopping;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final RecyclerView rcvBg;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final FrameLayout titleContent;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResource;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view inflated under tv_sel must be
   * an AppCompatTextView for the typed lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvSel;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final JustifyTextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWord;

  /**
   * Private so that instances come only from bind, which has already checked every argument;
   * parameters follow the field order one to one.
   */
  private ActivityNaturalSpellingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView icBack,
      @NonNull ImageView icStar, @NonNull ImageView ivGoCurrent, @NonNull ImageView ivPlan,
      @NonNull ImageView ivProgressLength, @NonNull ImageView ivProgressState,
      @NonNull ImageView ivProgressTitle, @NonNull ImageView ivResource,
      @NonNull ImageView ivSelBg, @NonNull ImageView ivShopping, @NonNull ImageView ivWord,
      @NonNull FrameLayout layoutBarview, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutOperation, @NonNull LinearLayout layoutPlan,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutResource,
      @NonNull FrameLayout layoutSel, @NonNull LinearLayout layoutShopping,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout layoutWord,
      @NonNull CircleBarView progressBar, @NonNull RecyclerView rcvBg,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStar,
      @NonNull FrameLayout titleContent, @NonNull TextView tvPlan, @NonNull TextView tvProgress,
      @NonNull TextView tvResource, @NonNull AppCompatTextView tvSel,
      @NonNull TextView tvShopping, @NonNull TextView tvStarCount, @NonNull JustifyTextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvWord) {
    // Plain reference copies: the binding keeps handles to the views and does not change them.
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.icBack = icBack;
    this.icStar = icStar;
    this.ivGoCurrent = ivGoCurrent;
    this.ivPlan = ivPlan;
    this.ivProgressLength = ivProgressLength;
    this.ivProgressState = ivProgressState;
    this.ivProgressTitle = ivProgressTitle;
    this.ivResource = ivResource;
    this.ivSelBg = ivSelBg;
    this.ivShopping = ivShopping;
    this.ivWord = ivWord;
    this.layoutBarview = layoutBarview;
    this.layoutContainer = layoutContainer;
    this.layoutOperation = layoutOperation;
    this.layoutPlan = layoutPlan;
    this.layoutProgress = layoutProgress;
    this.layoutResource = layoutResource;
    this.layoutSel = layoutSel;
    this.layoutShopping = layoutShopping;
    this.layoutTitle = layoutTitle;
    this.layoutWord = layoutWord;
    this.progressBar = progressBar;
    this.rcvBg = rcvBg;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.titleContent = titleContent;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvResource = tvResource;
    this.tvSel = tvSel;
    this.tvShopping = tvShopping;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWord = tvWord;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout to match the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityNaturalSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * by addView.
   */
  @NonNull
  public static ActivityNaturalSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root, but makes inflate return
    // the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_natural_spelling, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value passed to bind while still
      // placing it in parent.
      parent.addView(root);
    }
    // A missing child found by bind surfaces here as the same NullPointerException, after root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate; the root must be a
   * RelativeLayout that contains every required id below it.
   */
  @NonNull
  public static ActivityNaturalSpellingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id always holds
    // the id of the lookup just attempted, so after a break it names the missing view.
    missingId: {
      // ViewBindings.findChildViewById searches below the root rather than the root itself, and
      // its generic result is cast to the declared variable type at each assignment.
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
        break missingId;
      }

      // Worked case: if class_recyclerview is found but ic_back is absent, id equals R.id.ic_back
      // when the break happens, and the message names ic_back even if later views are missing too.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.iv_go_current;
      ImageView ivGoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCurrent == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_progress_length;
      ImageView ivProgressLength = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLength == null) {
        break missingId;
      }

      id = R.id.iv_progress_state;
      ImageView ivProgressState = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressState == null) {
        break missingId;
      }

      id = R.id.iv_progress_title;
      ImageView ivProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTitle == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.iv_sel_bg;
      ImageView ivSelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelBg == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_word;
      ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      // Container views get the same required check as leaf views; lookups run in the
      // constructor's parameter order.
      id = R.id.layout_barview;
      FrameLayout layoutBarview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarview == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_resource;
      LinearLayout layoutResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.layout_sel;
      FrameLayout layoutSel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSel == null) {
        break missingId;
      }

      id = R.id.layout_shopping;
      LinearLayout layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_word;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      // The view under progress_bar must be a CircleBarView for this assignment's implicit cast to
      // succeed.
      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_bg;
      RecyclerView rcvBg = ViewBindings.findChildViewById(rootView, id);
      if (rcvBg == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.title_content;
      FrameLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      AppCompatTextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // tv_title must resolve to a JustifyTextView; a plain TextView under that id would throw
      // ClassCastException here rather than a missing-view error.
      id = R.id.tv_title;
      JustifyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded; the root cast requires the layout's
      // top element to be a RelativeLayout.
      return new ActivityNaturalSpellingBinding((RelativeLayout) rootView, classRecyclerview,
          icBack, icStar, ivGoCurrent, ivPlan, ivProgressLength, ivProgressState, ivProgressTitle,
          ivResource, ivSelBg, ivShopping, ivWord, layoutBarview, layoutContainer, layoutOperation,
          layoutPlan, layoutProgress, layoutResource, layoutSel, layoutShopping, layoutTitle,
          layoutWord, progressBar, rcvBg, rlBack, rlStar, titleContent, tvPlan, tvProgress,
          tvResource, tvSel, tvShopping, tvStarCount, tvTitle, tvTotal, tvWord);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
