/*
 * Binds the views of the activity_newuser_guide layout, including an included toolbar layout, to
 * final fields. inflate builds the view tree and passes its root to bind. bind checks each
 * required id in a fixed order and only then constructs the binding, and the first missing id ends
 * in a NullPointerException naming it. The toolbar entry is kept as a nested
 * IncludeToolbarLoginBinding rather than a raw view.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances exist only through bind, so every field below refers to a view that was present at
 * bind time.
 */
public final class ActivityNewuserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final MotionLayout layoutContent;

  /**
   * Holds a nested binding built from the include's root view, not the view itself.
   */
  @NonNull
  public final IncludeToolbarLoginBinding layoutToolbar;

  /**
   * statusBar and viewBottomBg are typed as plain View, so any view class under those ids passes
   * the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomBg;

  private ActivityNewuserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull Guideline guideline1,
      @NonNull ImageView ivBg, @NonNull ImageView ivIntro, @NonNull ImageView ivScan,
      @NonNull MotionLayout layoutContent, @NonNull IncludeToolbarLoginBinding layoutToolbar,
      @NonNull View statusBar, @NonNull SVGAImageView svgaAnim, @NonNull TextView tvTitle,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivIntro = ivIntro;
    this.ivScan = ivScan;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.statusBar = statusBar;
    this.svgaAnim = svgaAnim;
    this.tvTitle = tvTitle;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewuserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewuserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root, not parent, is returned and handed to bind; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_newuser_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewuserGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the absent view.
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      // Guidelines are required like any other view; if guideline1 is absent after guide_left and
      // guide_right were found, the message names guideline1.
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

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_content;
      MotionLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; the typed work
      // happens in the nested bind below.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound even if a later view
      // such as status_bar turns out to be missing.
      IncludeToolbarLoginBinding binding_layoutToolbar = IncludeToolbarLoginBinding.bind(layoutToolbar);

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

      // The root cast requires the layout's top element to be a ConstraintLayout; the nested
      // toolbar binding is stored in place of the raw include view.
      return new ActivityNewuserGuideBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          guideline1, ivBg, ivIntro, ivScan, layoutContent, binding_layoutToolbar, statusBar,
          svgaAnim, tvTitle, viewBottomBg);
    }
    // id still holds the last attempted lookup, which is the missing one, and its resource name
    // forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
