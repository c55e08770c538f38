/*
 * Binds the item_age_spinner layout, a LinearLayout root holding one required TextView, tvSc.
 * Inflation and binding run in one direction: an inflate overload builds the view tree, optionally
 * attaches it, then hands the root to bind, which resolves tvSc and builds the binding.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemAgeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSc;

  /**
   * Private, so bind is the only way in and both fields are checked before the object exists.
   */
  private ItemAgeSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSc) {
    this.rootView = rootView;
    this.tvSc = tvSc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_age_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeSpinnerBinding bind(@NonNull View rootView) {
    // Returns null, not an exception, when tv_sc is missing; the check below turns that into a
    // NullPointerException naming the ID.
    TextView tvSc = ViewBindings.findChildViewById(rootView, R.id.tv_sc);
    if (tvSc == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_sc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other type throws ClassCastException here.
    return new ItemAgeSpinnerBinding((LinearLayout) rootView, tvSc);
  }
}
