/*
 * Binds the activity_zb_report layout, whose root is a RelativeLayout, to one final field per
 * required child view. inflate creates the tree and calls bind. bind resolves twenty-eight ids one
 * after another and builds the binding only if every lookup succeeds. When a lookup returns null,
 * control leaves the labeled block with id still holding that lookup's id, and a
 * NullPointerException naming it is thrown. Callers then reach widgets through the public fields
 * and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Each instance is created by bind alone, after every lookup has succeeded, so no public field is
 * ever null on a live binding.
 */
public final class ActivityZbReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a RecyclerView, or a subclass, in the layout, because the lookup result is assigned
   * straight into this type.
   */
  @NonNull
  public final RecyclerView analysisRecycleView;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  /**
   * The five star images are separate fields bound to ids iv_star1 through iv_star5. Code that
   * shows a rating has to address each one by name, as nothing here groups them into an array.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutRightBottom;

  @NonNull
  public final LinearLayout layoutRightTop;

  /**
   * Declared RelativeLayout, so the layout must use a RelativeLayout under ll_completed_quiz. Any
   * other widget type makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCompletedQuiz;

  @NonNull
  public final LinearLayout llLabelContainer;

  @NonNull
  public final LinearLayout llQuizeStar;

  /**
   * Declared LinearLayout, so the view under rl_label2 must be a LinearLayout for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlLabel2;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvNicknameUpdate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvShowOff;

  @NonNull
  public final TextView tvWordsCount;

  /**
   * Typed as plain View, so the layout may use any widget for view1, and only View methods are
   * available through this field.
   */
  @NonNull
  public final View view1;

  /**
   * Private, and it only copies references. The argument order must match the field list exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityZbReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView analysisRecycleView, @NonNull ImageView icShare,
      @NonNull FrameLayout imgContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivPic, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutRightBottom, @NonNull LinearLayout layoutRightTop,
      @NonNull RelativeLayout llCompletedQuiz, @NonNull LinearLayout llLabelContainer,
      @NonNull LinearLayout llQuizeStar, @NonNull LinearLayout rlLabel2, @NonNull TextView tvAgain,
      @NonNull TextView tvHint1, @NonNull TextView tvNicknameUpdate, @NonNull TextView tvPercent,
      @NonNull TextView tvShowOff, @NonNull TextView tvWordsCount, @NonNull View view1) {
    this.rootView = rootView;
    this.analysisRecycleView = analysisRecycleView;
    this.icShare = icShare;
    this.imgContainer = imgContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutRightBottom = layoutRightBottom;
    this.layoutRightTop = layoutRightTop;
    this.llCompletedQuiz = llCompletedQuiz;
    this.llLabelContainer = llLabelContainer;
    this.llQuizeStar = llQuizeStar;
    this.rlLabel2 = rlLabel2;
    this.tvAgain = tvAgain;
    this.tvHint1 = tvHint1;
    this.tvNicknameUpdate = tvNicknameUpdate;
    this.tvPercent = tvPercent;
    this.tvShowOff = tvShowOff;
    this.tvWordsCount = tvWordsCount;
    this.view1 = view1;
  }

  /**
   * Returns the RelativeLayout that was cast in bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityZbReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZbReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Adding the view by hand afterwards keeps root pointing at
    // the inflated RelativeLayout, which bind needs. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_zb_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZbReportBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this block to the throw below, skipping the return. The id
    // variable is the only state that carries over.
    missingId: {
      // Lookups search under rootView in a fixed order. If several ids are absent, only the first
      // in this order is reported.
      id = R.id.analysis_recycleView;
      RecyclerView analysisRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (analysisRecycleView == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.img_container;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Failure example: if iv_star3 is missing, the lookups from analysis_recycleView through
      // iv_star2 succeed, the null check after iv_star3 breaks out, and id still equals
      // R.id.iv_star3 for the message.
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_right_bottom;
      LinearLayout layoutRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightBottom == null) {
        break missingId;
      }

      id = R.id.layout_right_top;
      LinearLayout layoutRightTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightTop == null) {
        break missingId;
      }

      id = R.id.ll_completed_quiz;
      RelativeLayout llCompletedQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedQuiz == null) {
        break missingId;
      }

      id = R.id.ll_label_container;
      LinearLayout llLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLabelContainer == null) {
        break missingId;
      }

      id = R.id.ll_quize_star;
      LinearLayout llQuizeStar = ViewBindings.findChildViewById(rootView, id);
      if (llQuizeStar == null) {
        break missingId;
      }

      id = R.id.rl_label2;
      LinearLayout rlLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_update;
      TextView tvNicknameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameUpdate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_show_off;
      TextView tvShowOff = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOff == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      TextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // Last lookup. If it passes, all twenty-eight children have been found, and only the root
      // cast in the constructor call can still fail.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout. The
      // missing-view path cannot catch this, since all children were already found.
      return new ActivityZbReportBinding((RelativeLayout) rootView, analysisRecycleView, icShare,
          imgContainer, ivBack, ivBg, ivPic, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5,
          layoutContainer, layoutContent, layoutLeft, layoutRight, layoutRightBottom,
          layoutRightTop, llCompletedQuiz, llLabelContainer, llQuizeStar, rlLabel2, tvAgain, tvHint1,
          tvNicknameUpdate, tvPercent, tvShowOff, tvWordsCount, view1);
    }
    // Reached only after a break, so id names the failed lookup. getResourceName turns it into the
    // full name of the form package:id/entry, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
