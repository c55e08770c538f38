/*
 * Wraps the recy_item_zone_tab layout so that its divider image and tab text view are reachable as
 * typed fields beside the ConstraintLayout root. The inflate overloads create the views and call
 * bind. bind finds both children or throws, naming whichever was missing first.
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

public final class RecyItemZoneTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvTabName;

  /**
   * Private; bind is the only source of instances, each with both children present.
   */
  private RecyItemZoneTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDivider,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemZoneTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes yield no LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemZoneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attachToParent alone controls addView; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.recy_item_zone_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemZoneTabBinding bind(@NonNull View rootView) {
    int id;
    // iv_divider is checked before tv_tab_name, so if both are missing the exception names
    // iv_divider.
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new RecyItemZoneTabBinding((ConstraintLayout) rootView, ivDivider, tvTabName);
    }
    // id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
