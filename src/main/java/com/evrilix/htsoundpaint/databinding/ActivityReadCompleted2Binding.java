/*
 * Wraps the activity_read_completed2 layout, a LinearLayout root, as typed fields. The fields
 * cover nine ImageViews, seven LinearLayouts, two RecyclerViews, fifteen TextViews, a plain View
 * and a ShadowFrameLayout. inflate loads the layout and calls bind, which looks up each view by id
 * in the order written and builds the instance through the private constructor once all required
 * ones are found. Every view is required except layout_shadow, which is looked up without a check
 * and may be stored as null. A missing required view stops the lookups and raises a
 * NullPointerException naming it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class ActivityReadCompleted2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivEncourage;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivReadBg;

  @NonNull
  public final ImageView ivReadCompleted;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @Nullable
  public final ShadowFrameLayout layoutShadow;

  /**
   * The seven LinearLayout fields from here on are all required, so none is null once a binding
   * exists.
   */
  @NonNull
  public final LinearLayout llCompletedNotQuiz;

  @NonNull
  public final LinearLayout llCompletedQuiz;

  @NonNull
  public final LinearLayout llHasQuiz;

  @NonNull
  public final LinearLayout llNotQuiz;

  @NonNull
  public final LinearLayout llQuizeStar;

  @NonNull
  public final LinearLayout llReadCompleted;

  @NonNull
  public final LinearLayout llTemp1;

  /**
   * bind only locates the two RecyclerViews; no adapter or layout manager is set here, so the
   * caller must supply both before any items show.
   */
  @NonNull
  public final RecyclerView relateRecycleView;

  @NonNull
  public final RecyclerView seriesRecycleView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackNotQuiz;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayFlag;

  @NonNull
  public final TextView tvRedNotCompleted;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStepNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWords;

  /**
   * Declared as plain View, so whatever view type the layout puts under view_hint is accepted.
   */
  @NonNull
  public final View viewHint;

  /**
   * Parameter order must match the argument order in bind's return; many neighbouring parameters
   * share a type, so a swap would still compile but bind the wrong views.
   */
  private ActivityReadCompleted2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBook, @NonNull ImageView ivEncourage, @NonNull ImageView ivFree,
      @NonNull ImageView ivReadBg, @NonNull ImageView ivReadCompleted, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @Nullable ShadowFrameLayout layoutShadow, @NonNull LinearLayout llCompletedNotQuiz,
      @NonNull LinearLayout llCompletedQuiz, @NonNull LinearLayout llHasQuiz,
      @NonNull LinearLayout llNotQuiz, @NonNull LinearLayout llQuizeStar,
      @NonNull LinearLayout llReadCompleted, @NonNull LinearLayout llTemp1,
      @NonNull RecyclerView relateRecycleView, @NonNull RecyclerView seriesRecycleView,
      @NonNull TextView tvAgain, @NonNull TextView tvAlbumCount, @NonNull TextView tvBack,
      @NonNull TextView tvBackNotQuiz, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvName,
      @NonNull TextView tvPayFlag, @NonNull TextView tvRedNotCompleted, @NonNull TextView tvShare,
      @NonNull TextView tvStepNext, @NonNull TextView tvTime, @NonNull TextView tvWords,
      @NonNull View viewHint) {
    // Each field is set exactly once here, and only layoutShadow can receive null.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivEncourage = ivEncourage;
    this.ivFree = ivFree;
    this.ivReadBg = ivReadBg;
    this.ivReadCompleted = ivReadCompleted;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.layoutShadow = layoutShadow;
    this.llCompletedNotQuiz = llCompletedNotQuiz;
    this.llCompletedQuiz = llCompletedQuiz;
    this.llHasQuiz = llHasQuiz;
    this.llNotQuiz = llNotQuiz;
    this.llQuizeStar = llQuizeStar;
    this.llReadCompleted = llReadCompleted;
    this.llTemp1 = llTemp1;
    this.relateRecycleView = relateRecycleView;
    this.seriesRecycleView = seriesRecycleView;
    this.tvAgain = tvAgain;
    this.tvAlbumCount = tvAlbumCount;
    this.tvBack = tvBack;
    this.tvBackNotQuiz = tvBackNotQuiz;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvName = tvName;
    this.tvPayFlag = tvPayFlag;
    this.tvRedNotCompleted = tvRedNotCompleted;
    this.tvShare = tvShare;
    this.tvStepNext = tvStepNext;
    this.tvTime = tvTime;
    this.tvWords = tvWords;
    this.viewHint = viewHint;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, the same object inflate may have
   * added to parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadCompleted2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadCompleted2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent, when given, only supplies layout params to the root;
    // attaching is done separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_read_completed2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view as well as on inflate's result; only the ids under rootView
   * and a LinearLayout root type matter.
   */
  @NonNull
  public static ActivityReadCompleted2Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on break.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Each lookup searches below rootView rather than rootView itself; a null here ends the
      // labeled block and no later view is looked up.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_encourage;
      ImageView ivEncourage = ViewBindings.findChildViewById(rootView, id);
      if (ivEncourage == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_read_bg;
      ImageView ivReadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReadBg == null) {
        break missingId;
      }

      id = R.id.iv_read_completed;
      ImageView ivReadCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivReadCompleted == null) {
        break missingId;
      }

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

      // Optional view: absent in some layout variants.
      ShadowFrameLayout layoutShadow = ViewBindings.findChildViewById(rootView, R.id.layout_shadow);

      // The layout_shadow lookup above left id unchanged and has no break. If both layout_shadow
      // and ll_completed_not_quiz are missing, only ll_completed_not_quiz is reported.
      id = R.id.ll_completed_not_quiz;
      LinearLayout llCompletedNotQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedNotQuiz == null) {
        break missingId;
      }

      id = R.id.ll_completed_quiz;
      LinearLayout llCompletedQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedQuiz == null) {
        break missingId;
      }

      id = R.id.ll_has_quiz;
      LinearLayout llHasQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llHasQuiz == null) {
        break missingId;
      }

      id = R.id.ll_not_quiz;
      LinearLayout llNotQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llNotQuiz == null) {
        break missingId;
      }

      id = R.id.ll_quize_star;
      LinearLayout llQuizeStar = ViewBindings.findChildViewById(rootView, id);
      if (llQuizeStar == null) {
        break missingId;
      }

      id = R.id.ll_read_completed;
      LinearLayout llReadCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llReadCompleted == null) {
        break missingId;
      }

      id = R.id.ll_temp1;
      LinearLayout llTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (llTemp1 == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, so when several views are missing the message names
      // the one that sorts first, e.g. tv_again ahead of view_hint.
      id = R.id.relate_recycleView;
      RecyclerView relateRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (relateRecycleView == null) {
        break missingId;
      }

      id = R.id.series_recycleView;
      RecyclerView seriesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (seriesRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_back_not_quiz;
      TextView tvBackNotQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNotQuiz == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      id = R.id.tv_red_not_completed;
      TextView tvRedNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNotCompleted == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_step_next;
      TextView tvStepNext = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.view_hint;
      // No type mismatch can fail here since the target type is View; only an absent id breaks.
      View viewHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHint == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all 34 required lookups, so a wrong root type shows up
      // as ClassCastException only when every required child was found.
      return new ActivityReadCompleted2Binding((LinearLayout) rootView, ivBack, ivBook,
          ivEncourage, ivFree, ivReadBg, ivReadCompleted, ivStar1, ivStar2, ivStar3, layoutShadow,
          llCompletedNotQuiz, llCompletedQuiz, llHasQuiz, llNotQuiz, llQuizeStar, llReadCompleted,
          llTemp1, relateRecycleView, seriesRecycleView, tvAgain, tvAlbumCount, tvBack,
          tvBackNotQuiz, tvHint1, tvHint2, tvLabel1, tvLabel2, tvName, tvPayFlag, tvRedNotCompleted,
          tvShare, tvStepNext, tvTime, tvWords, viewHint);
    }
    // A missing view_hint gives "Missing required view with ID:
    // com.evrilix.htsoundpaint:id/view_hint".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation exception, when a required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
