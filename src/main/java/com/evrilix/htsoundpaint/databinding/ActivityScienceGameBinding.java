/*
 * Wraps the activity_science_game layout in an object that holds typed, non-null references to its
 * root RelativeLayout and eight child views. Either inflate overload inflates the layout and hands
 * the new root to bind. bind looks up each child by id and builds the instance through the private
 * constructor. bind also works on a hierarchy inflated elsewhere. Every field is final and set
 * once, so a binding stays tied to the views found when bind ran.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

public final class ActivityScienceGameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed TextView, so bind accepts any TextView or subclass under iv_next, and callers get the
   * TextView API.
   */
  @NonNull
  public final TextView ivNext;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView ivVoice;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final NoScrollAnimViewPager viewpagerQuiz;

  private ActivityScienceGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull TextView ivNext, @NonNull ImageView ivStar,
      @NonNull TextView ivVoice, @NonNull RelativeLayout rlOperation, @NonNull TextView tvPage,
      @NonNull NoScrollAnimViewPager viewpagerQuiz) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivNext = ivNext;
    this.ivStar = ivStar;
    this.ivVoice = ivVoice;
    this.rlOperation = rlOperation;
    this.tvPage = tvPage;
    this.viewpagerQuiz = viewpagerQuiz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_* attributes into
    // LayoutParams, so the root has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true returns the parent rather
    // than the new root, and bind needs the root. The parent still supplies LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_science_game, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceGameBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, and id still holds the
    // id that failed. For example, if iv_bg is absent, id equals R.id.iv_bg when control reaches
    // the throw.
    missingId: {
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

      id = R.id.iv_next;
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      TextView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewpager_quiz;
      // The found view is cast to NoScrollAnimViewPager on assignment, so a view with this id but a
      // different class throws ClassCastException.
      NoScrollAnimViewPager viewpagerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuiz == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ActivityScienceGameBinding((RelativeLayout) rootView, ivBack, ivBg, ivNext,
          ivStar, ivVoice, rlOperation, tvPage, viewpagerQuiz);
    }
    // getResourceName gives the name in package:id/entry form, so the message ends in id/iv_back
    // rather than a bare integer; an id unknown to these resources would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
