/*
 * Wraps the activity_quiz layout as typed fields. inflate loads the layout and hands its root to
 * bind, which finds the six required children by id in a fixed order and builds the instance only
 * when all are present. The first null lookup skips construction and becomes a
 * NullPointerException carrying that view's resource name. It matches ActivityQuiz1Binding view
 * for view, except that the pager under viewpager_quiz must be a NoScrollAnimViewPager; the root
 * is likewise cast to RelativeLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvJump;

  /**
   * Holds a NoScrollAnimViewPager rather than a plain ViewPager2, so a layout that puts another
   * pager type under viewpager_quiz fails in bind.
   */
  @NonNull
  public final NoScrollAnimViewPager viewpagerQuiz;

  private ActivityQuizBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivStar, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvJump, @NonNull NoScrollAnimViewPager viewpagerQuiz) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.rlTop = rlTop;
    this.tvJump = tvJump;
    this.viewpagerQuiz = viewpagerQuiz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on break.
    int id;
    missingId: {
      id = R.id.indicator;
      // The first lookup that yields null leaves the labeled block at once, so later views are not
      // searched and id keeps this view's id.
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.viewpager_quiz;
      // The generic result is cast on assignment, so a view with this id that is not a
      // NoScrollAnimViewPager throws ClassCastException here instead of returning null.
      NoScrollAnimViewPager viewpagerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuiz == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityQuizBinding((RelativeLayout) rootView, indicator, ivBack, ivStar, rlTop,
          tvJump, viewpagerQuiz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into package:type/name form, so a missing iv_star gives
    // com.evrilix.htsoundpaint:id/iv_star in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
