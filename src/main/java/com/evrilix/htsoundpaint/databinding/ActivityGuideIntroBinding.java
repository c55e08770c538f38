/*
 * Binds the activity_guide_intro layout into one holder that exposes its guidelines, images,
 * MotionLayout, toolbar and text views as final fields. inflate creates the tree and calls bind,
 * which checks the required ids one by one. If one is absent, bind throws a NullPointerException
 * that names the first one missing. Four lookups are optional: guide_center_left,
 * guide_center_right, scrollview and view_divider. Those fields may be null, while every other
 * field is non-null once bind returns.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * References are set once in the private constructor and never change, so each instance describes
 * exactly one inflated tree.
 */
public final class ActivityGuideIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the tree in use lacks guide_center_left. The same holds for guideCenterRight,
   * scrollview and viewDivider, so callers must check each of these four before use.
   */
  @Nullable
  public final Guideline guideCenterLeft;

  @Nullable
  public final Guideline guideCenterRight;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivGrowup;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final IncludeToolbarLoginBinding layoutToolbar;

  /**
   * A MotionLayout child inside the ConstraintLayout root. It is bound as one required view among
   * the others, not as the root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Nullable because its lookup never breaks out of bind. Code that scrolls it must handle the
   * null case.
   */
  @Nullable
  public final ScrollView scrollview;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomBg;

  @Nullable
  public final View viewDivider;

  /**
   * Private, so instances exist only after bind has confirmed every required view. The nullable
   * parameters are stored exactly as received.
   */
  private ActivityGuideIntroBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideCenterLeft, @Nullable Guideline guideCenterRight,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft2, @NonNull Guideline guideRight,
      @NonNull Guideline guideRight2, @NonNull Guideline guideline1, @NonNull ImageView ivBg,
      @NonNull ImageView ivCourse, @NonNull ImageView ivGrowup, @NonNull ImageView ivListen,
      @NonNull ImageView ivRead, @NonNull IncludeToolbarLoginBinding layoutToolbar,
      @NonNull MotionLayout motionLayout, @Nullable ScrollView scrollview,
      @NonNull View statusBar, @NonNull SVGAImageView svgaAnim, @NonNull TextView tvContinue,
      @NonNull TextView tvTitle, @NonNull View viewBottomBg, @Nullable View viewDivider) {
    this.rootView = rootView;
    this.guideCenterLeft = guideCenterLeft;
    this.guideCenterRight = guideCenterRight;
    this.guideLeft = guideLeft;
    this.guideLeft2 = guideLeft2;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivCourse = ivCourse;
    this.ivGrowup = ivGrowup;
    this.ivListen = ivListen;
    this.ivRead = ivRead;
    this.layoutToolbar = layoutToolbar;
    this.motionLayout = motionLayout;
    this.scrollview = scrollview;
    this.statusBar = statusBar;
    this.svgaAnim = svgaAnim;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
    this.viewBottomBg = viewBottomBg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, ready to attach or to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityGuideIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned root as the layout's own
    // top view. The parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_guide_intro, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideIntroBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookups never assign id, so if guide_left is then missing, id holds
    // R.id.guide_left and the message names that view, not an optional one.
    missingId: {
      // Optional: not present in every layout variant
      Guideline guideCenterLeft = ViewBindings.findChildViewById(rootView, R.id.guide_center_left);

      // No null check follows, so a missing guide_center_right leaves the field null instead of
      // aborting the bind.
      Guideline guideCenterRight = ViewBindings.findChildViewById(rootView, R.id.guide_center_right);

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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_growup;
      ImageView ivGrowup = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowup == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      // The include must exist as a view before it is bound. A missing include is reported under
      // layout_toolbar rather than under any id inside it.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Nothing here catches an exception from this nested bind, so it propagates straight out of
      // this method.
      IncludeToolbarLoginBinding binding_layoutToolbar = IncludeToolbarLoginBinding.bind(layoutToolbar);

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // This optional lookup sits between required ones, but it never breaks out, so its place in
      // the sequence does not change which id gets reported.
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);

      // Reached only if every required lookup succeeded. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ActivityGuideIntroBinding((ConstraintLayout) rootView, guideCenterLeft,
          guideCenterRight, guideLeft, guideLeft2, guideRight, guideRight2, guideline1, ivBg,
          ivCourse, ivGrowup, ivListen, ivRead, binding_layoutToolbar, motionLayout, scrollview,
          statusBar, svgaAnim, tvContinue, tvTitle, viewBottomBg, viewDivider);
    }
    // The id is converted to its full resource name, so the exception tells which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
