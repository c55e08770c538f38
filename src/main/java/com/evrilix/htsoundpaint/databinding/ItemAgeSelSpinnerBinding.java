/*
 * Wraps the item_age_sel_spinner layout, whose root is itself a TextView, so the binding has no
 * child fields and getRoot returns that view directly. Both inflate overloads end in bind, which
 * only checks for null and casts the root.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrilix.htsoundpaint.R;

public final class ItemAgeSelSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAgeSelSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeSelSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes get no LayoutParams, so whichever
    // container adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeSelSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so its LayoutParams apply to the root; attaching is done by
    // hand next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_age_sel_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeSelSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with ClassCastException.
    return new ItemAgeSelSpinnerBinding((TextView) rootView);
  }
}
