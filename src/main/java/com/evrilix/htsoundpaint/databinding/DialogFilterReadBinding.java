/*
 * Binds the dialog_filter_read layout, where seven children are required and two, viewSpace1 and
 * viewSpace2, are optional. inflate builds the tree and calls bind, which throws on the first
 * missing required child but stores null for a missing optional one. The private constructor then
 * keeps all nine references beside the ConstraintLayout root. Callers must null-check the two
 * optional fields before use; every other field is non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomScrollview;

public final class DialogFilterReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are found by id like any other child and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomScrollview scrollView;

  @NonNull
  public final View viewSpace;

  /**
   * May be null: bind looks it up without a check, so its absence never causes an exception.
   */
  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  private DialogFilterReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull LinearLayout llContainer,
      @NonNull CustomScrollview scrollView, @NonNull View viewSpace, @Nullable View viewSpace1,
      @Nullable View viewSpace2) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.viewSpace = viewSpace;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; without a parent the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_filter_read, parent, false);
    // Needs a non-null parent when true; the view is added before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only the seven required lookups write id and break. The optional lookups below pass their
    // ids directly, so a break always names a required view, for example guide_right when
    // guide_left exists but guide_right does not.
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

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Optional views: may be null.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);
      // Looked up independently of viewSpace1, so either, both or neither may be null in the
      // result.
      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new DialogFilterReadBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivCancel, ivConfirm, llContainer, scrollView, viewSpace, viewSpace1, viewSpace2);
    }
    // Only a missing required view gets here, for example "com.evrilix.htsoundpaint:id/view_space".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
