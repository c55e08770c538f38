/*
 * Wraps the inflated activity_guide_interest layout in one holder whose final fields give direct
 * access to its views, so callers skip repeated id lookups. Both inflate overloads end in bind.
 * bind looks up each required id in a fixed order beneath the root and passes the results to the
 * private constructor, so every instance comes from bind. If a required view is absent, binding
 * stops with a NullPointerException that names that id. view_divider is the only lookup allowed to
 * return null, and the included toolbar is turned into its own nested binding rather than kept as
 * a raw View.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the references set once in the constructor. The fields are final, so a
 * binding stays tied to the one view tree it was built from, and a fresh inflate needs a fresh
 * binding.
 */
public final class ActivityGuideInterestBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the given root to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBg;

  /**
   * layout1 through layout8 are eight Layer helpers, each bound by its own required id in the
   * order they are declared. view1 through view8 further down are checked the same way.
   */
  @NonNull
  public final Layer layout1;

  @NonNull
  public final Layer layout2;

  @NonNull
  public final Layer layout3;

  @NonNull
  public final Layer layout4;

  @NonNull
  public final Layer layout5;

  @NonNull
  public final Layer layout6;

  @NonNull
  public final Layer layout7;

  @NonNull
  public final Layer layout8;

  /**
   * A nested binding for the included toolbar, not the raw include view. The toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarLoginBinding layoutToolbar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvAncientPoetry;

  @NonNull
  public final TextView tvBilingualReading;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEnglishStudy;

  @NonNull
  public final TextView tvFamilyEducation;

  @NonNull
  public final TextView tvLiteracyWriting;

  @NonNull
  public final TextView tvMathematical;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPlayScience;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewBottomBg;

  /**
   * The only field that can be null: it stays null when the inflated tree has no view_divider.
   * Callers must check it before use, unlike every other field here.
   */
  @Nullable
  public final View viewDivider;

  /**
   * Private, so the only way in is bind after every required lookup has succeeded. It only stores
   * references and checks nothing itself.
   */
  private ActivityGuideInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivBg, @NonNull Layer layout1,
      @NonNull Layer layout2, @NonNull Layer layout3, @NonNull Layer layout4,
      @NonNull Layer layout5, @NonNull Layer layout6, @NonNull Layer layout7,
      @NonNull Layer layout8, @NonNull IncludeToolbarLoginBinding layoutToolbar,
      @NonNull View statusBar, @NonNull SVGAImageView svgaAnim, @NonNull TextView tvAncientPoetry,
      @NonNull TextView tvBilingualReading, @NonNull TextView tvContinue,
      @NonNull TextView tvEnglishStudy, @NonNull TextView tvFamilyEducation,
      @NonNull TextView tvLiteracyWriting, @NonNull TextView tvMathematical,
      @NonNull TextView tvOther, @NonNull TextView tvPlayScience, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View viewBottomBg, @Nullable View viewDivider) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivBg = ivBg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layoutToolbar = layoutToolbar;
    this.statusBar = statusBar;
    this.svgaAnim = svgaAnim;
    this.tvAncientPoetry = tvAncientPoetry;
    this.tvBilingualReading = tvBilingualReading;
    this.tvContinue = tvContinue;
    this.tvEnglishStudy = tvEnglishStudy;
    this.tvFamilyEducation = tvFamilyEducation;
    this.tvLiteracyWriting = tvLiteracyWriting;
    this.tvMathematical = tvMathematical;
    this.tvOther = tvOther;
    this.tvPlayScience = tvPlayScience;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.viewBottomBg = viewBottomBg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, which an activity can pass to setContentView.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container until the caller attaches the view.
   */
  @NonNull
  public static ActivityGuideInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView fails. When a parent
   * is given, it supplies the layout params during inflation whether or not the view is attached.
   */
  @NonNull
  public static ActivityGuideInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned root is always the inflated
    // layout itself. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_guide_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads share the same lookup path, so the required-view rules apply in exactly the
    // same way to freshly inflated trees.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from activity_guide_interest, not just one inflated here, for
   * example a view a fragment inflated itself. The root must still be a ConstraintLayout because
   * of the cast at the return.
   */
  @NonNull
  public static ActivityGuideInterestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. For example, if iv_bg is absent, the four guideline lookups succeed, id
    // is left as R.id.iv_bg, and the message names that entry.
    missingId: {
      // Lookups run in this fixed order, so when several required views are missing, only the
      // first one in the sequence is reported.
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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout1;
      Layer layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      Layer layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      Layer layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      Layer layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      Layer layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      Layer layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      Layer layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout8;
      Layer layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      // The include is first looked up as a plain View, so a missing include is reported as
      // layout_toolbar. Only after that is it bound into its own binding.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so any failure there propagates
      // straight out of this method.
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

      id = R.id.tv_ancient_poetry;
      TextView tvAncientPoetry = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientPoetry == null) {
        break missingId;
      }

      id = R.id.tv_bilingual_reading;
      TextView tvBilingualReading = ViewBindings.findChildViewById(rootView, id);
      if (tvBilingualReading == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_english_study;
      TextView tvEnglishStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishStudy == null) {
        break missingId;
      }

      id = R.id.tv_family_education;
      TextView tvFamilyEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyEducation == null) {
        break missingId;
      }

      id = R.id.tv_literacy_writing;
      TextView tvLiteracyWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvLiteracyWriting == null) {
        break missingId;
      }

      id = R.id.tv_mathematical;
      TextView tvMathematical = ViewBindings.findChildViewById(rootView, id);
      if (tvMathematical == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_play_science;
      TextView tvPlayScience = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayScience == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);

      // Reached only when every required lookup above found its view. The cast throws
      // ClassCastException if the root is some other ViewGroup.
      return new ActivityGuideInterestBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          guideline1, guideline2, ivBg, layout1, layout2, layout3, layout4, layout5, layout6,
          layout7, layout8, binding_layoutToolbar, statusBar, svgaAnim, tvAncientPoetry,
          tvBilingualReading, tvContinue, tvEnglishStudy, tvFamilyEducation, tvLiteracyWriting,
          tvMathematical, tvOther, tvPlayScience, tvTitle, view1, view2, view3, view4, view5, view6,
          view7, view8, viewBottomBg, viewDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, so a layout that lacks a required id fails at
    // bind time and not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
