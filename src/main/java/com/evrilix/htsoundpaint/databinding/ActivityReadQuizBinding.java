/*
 * Binds the views of the read-quiz layout to typed final fields so callers reach them without
 * repeated lookups. Callers either use inflate, which inflates the layout and passes its root to
 * bind, or call bind on a root they already hold. bind looks up nine required children by id in a
 * fixed order. It either builds the binding through the private constructor or throws, naming the
 * first id it could not find. getRoot returns the same ConstraintLayout the lookups ran against.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and called only from bind after every lookup succeeded, so each
 * public field is non-null for as long as the binding exists.
 */
public final class ActivityReadQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SVGAImageView ivStar;

  @NonNull
  public final ConstraintLayout starLayout;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final View viewPage;

  @NonNull
  public final NoScrollAnimViewPager viewpagerQuiz;

  private ActivityReadQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull SVGAImageView ivStar,
      @NonNull ConstraintLayout starLayout, @NonNull TextView tvPage,
      @NonNull TextView tvPageTotal, @NonNull TextView tvSplit, @NonNull View viewPage,
      @NonNull NoScrollAnimViewPager viewpagerQuiz) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivStar = ivStar;
    this.starLayout = starLayout;
    this.tvPage = tvPage;
    this.tvPageTotal = tvPageTotal;
    this.tvSplit = tvSplit;
    this.viewPage = viewPage;
    this.viewpagerQuiz = viewpagerQuiz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without
    // parent-generated layout params, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent, which is the view bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_read_quiz, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Success returns from inside this block, so reaching the code after it means some lookup
    // broke out with id set to that view's id.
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

      id = R.id.iv_star;
      SVGAImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.star_layout;
      ConstraintLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.view_page;
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.viewpager_quiz;
      NoScrollAnimViewPager viewpagerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQuiz == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all nine children were found.
      return new ActivityReadQuizBinding((ConstraintLayout) rootView, ivBack, ivBg, ivStar,
          starLayout, tvPage, tvPageTotal, tvSplit, viewPage, viewpagerQuiz);
    }
    // Example: if iv_star is absent, id still holds R.id.iv_star, the six views after it are never
    // looked up, and the message ends with the full resource name of iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
