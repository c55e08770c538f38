/*
 * Binds the dialog_plan_task_set layout, exposing its guidelines, an image view, two option texts,
 * the title and up to three spacers as typed fields. The inflate overloads build the view tree and
 * pass it to bind, which checks the required ids in order and throws on the first one missing.
 * llContainer and getRoot refer to the same ConstraintLayout, because bind assigns the root to
 * both. Spacer fields are nullable, and a missing spacer never causes a failure.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogPlanTaskSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivRecommAnim;

  /**
   * Same object as rootView. No id lookup is made for it, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvAllContent;

  @NonNull
  public final TextView tvNotStudy;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  private DialogPlanTaskSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView ivRecommAnim, @NonNull ConstraintLayout llContainer,
      @NonNull TextView tvAllContent, @NonNull TextView tvNotStudy, @NonNull TextView tvTitle,
      @Nullable View viewSpace1, @Nullable View viewSpace2, @Nullable View viewSpace3) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivRecommAnim = ivRecommAnim;
    this.llContainer = llContainer;
    this.tvAllContent = tvAllContent;
    this.tvNotStudy = tvNotStudy;
    this.tvTitle = tvTitle;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanTaskSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanTaskSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent
    // afterwards, so bind runs on the same tree either way.
    View root = inflater.inflate(R.layout.dialog_plan_task_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanTaskSetBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id, so breaking out of this block leaves id pointing
    // at the view that was not found.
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

      id = R.id.iv_recomm_anim;
      ImageView ivRecommAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommAnim == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tv_all_content;
      TextView tvAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllContent == null) {
        break missingId;
      }

      id = R.id.tv_not_study;
      TextView tvNotStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStudy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Spacer views are optional and may be absent from some layout variants.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);
      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);
      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

      // The root and llContainer arguments are the same cast object. The llContainer cast runs
      // before tv_all_content is looked up, so a root of another type throws ClassCastException
      // there, not here.
      return new DialogPlanTaskSetBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivRecommAnim, llContainer, tvAllContent, tvNotStudy, tvTitle, viewSpace1, viewSpace2,
          viewSpace3);
    }
    // Example: with tv_not_study absent, id still holds R.id.tv_not_study, and getResourceName
    // turns it into a package:id/tv_not_study name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
