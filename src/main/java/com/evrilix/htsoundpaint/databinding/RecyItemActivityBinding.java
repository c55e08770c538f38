/*
 * Wraps the recy_item_activity layout: five required views (two images and three text views) plus
 * two spacer views that may be absent. inflate creates the tree, and bind resolves each id. A
 * missing required view aborts with a NullPointerException naming it, while a missing spacer just
 * leaves its field null. Callers must therefore null-check viewSpace1 and viewSpace2 before using
 * them.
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

public final class RecyItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  /**
   * Null whenever the inflated tree has no view_space1, because bind does not reject that case;
   * the same holds for viewSpace2.
   */
  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  /**
   * Private; bind is the only caller, and it has already checked all five required views.
   */
  private RecyItemActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPic, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPeople, @Nullable View viewSpace1, @Nullable View viewSpace2) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item's own root, which bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.recy_item_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; the spacers are optional.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      // The spacer lookups come after every required check and never break out. So the presence or
      // absence of a spacer cannot change which id an error reports, and it cannot stop the
      // binding from being built.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyItemActivityBinding((ConstraintLayout) rootView, ivIcon, ivPic, tvDate, tvName,
          tvPeople, viewSpace1, viewSpace2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
