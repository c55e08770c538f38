/*
 * Wraps a view tree inflated from layout_tab_zone_item: a LinearLayout root with two TextViews and
 * a spacer view. The inflate overloads feed bind, which finds the three children in a fixed order.
 * bind builds the binding only when all three are present; otherwise it throws with the resource
 * name of the first one missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTabZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnglishName;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewSpace;

  private LayoutTabZoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnglishName, @NonNull TextView tvName, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvEnglishName = tvEnglishName;
    this.tvName = tvName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when asked. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabZoneItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Lookups run tv_english_name, tv_name, view_space, and the first null stops the block. If
    // tv_english_name and view_space are both absent, only tv_english_name is named in the
    // exception.
    missingId: {
      id = R.id.tv_english_name;
      TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutTabZoneItemBinding((LinearLayout) rootView, tvEnglishName, tvName,
          viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
