/*
 * Binds the recy_item_event_manage layout. An inflate overload builds the view tree and passes its
 * root to bind, which resolves nine required children by ID and stores them, together with the
 * root, in final fields through the private constructor. No public field refers to the root, so
 * each one is a separate child view. A missing child stops binding with a NullPointerException
 * naming that child's resource.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemEventManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TextView tvAlreadyComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStayComment;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private RecyItemEventManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull TextView tvAlreadyComment, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvStayComment, @NonNull View view1, @NonNull View view2,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.tvAlreadyComment = tvAlreadyComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStayComment = tvStayComment;
    this.view1 = view1;
    this.view2 = view2;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemEventManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached item that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemEventManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the item root rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.recy_item_event_manage, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemEventManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the constructor and lands on the throw below, with id left at
    // the lookup that failed.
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

      id = R.id.tv_already_comment;
      TextView tvAlreadyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stay_comment;
      TextView tvStayComment = ViewBindings.findChildViewById(rootView, id);
      if (tvStayComment == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException rather than as the missing-view
      // error.
      return new RecyItemEventManageBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          tvAlreadyComment, tvDate, tvName, tvStayComment, view1, view2, viewDivider);
    }
    // For example, a layout lacking view_divider passes eight checks and breaks with id equal to
    // R.id.view_divider. The exception message then carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
