/*
 * Binds the recy_item_grow_date layout to final fields: a ConstraintLayout root with one image and
 * two text views. inflate creates the tree and calls bind. bind requires all three children, looks
 * them up in the order iv_sel_block, tv_day, tv_week, and throws NullPointerException naming the
 * first absent one.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemGrowDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelBlock;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  private RecyItemGrowDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelBlock, @NonNull TextView tvDay, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivSelBlock = ivSelBlock;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGrowDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGrowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params and attached by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_grow_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGrowDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sel_block;
      ImageView ivSelBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivSelBlock == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // There are no optional views here, so every field is non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RecyItemGrowDateBinding((ConstraintLayout) rootView, ivSelBlock, tvDay, tvWeek);
    }
    // The break leaves id at the lookup that failed, and this turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
