/*
 * Binds the look-plan list item, rooted in a ConstraintLayout, to typed fields for its link icon
 * and its day, month, name and state texts, plus two optional spacer views. bind checks the five
 * required children in order and throws a NullPointerException naming the first missing one. The
 * two spacers are looked up after that without checks and may be null. inflate builds the view
 * tree and hands it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLookPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Nullable because bind stores the unchecked lookup result, so callers must test it before use;
   * the same holds for viewSpace2.
   */
  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  private RecyItemLookPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLink,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvName,
      @NonNull TextView tvState, @Nullable View viewSpace1, @Nullable View viewSpace2) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvState = tvState;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Required lookups come first, so any failure is reported before the optional spacers are looked
   * up. The spacer lookups never change id, so they cannot reach the error path.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static RecyItemLookPlanBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // The cast to ConstraintLayout is reached only after all required checks pass, and it throws
      // ClassCastException if the root is some other view type.
      return new RecyItemLookPlanBinding((ConstraintLayout) rootView, ivLink, tvDay, tvMonth,
          tvName, tvState, viewSpace1, viewSpace2);
    }
    // id holds the required id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyItemLookPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLookPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the root is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_look_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
