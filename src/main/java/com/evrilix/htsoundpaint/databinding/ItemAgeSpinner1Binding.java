/*
 * Holds the views of the item_age_spinner1 layout: a ConstraintLayout root and one required
 * TextView somewhere below it. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing view to bind. Both inflate paths end in bind, which throws at once
 * if the TextView is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemAgeSpinner1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID below the root and never the root itself; it is non-null once bind returns.
   */
  @NonNull
  public final TextView itemSpinner;

  private ItemAgeSpinner1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSpinner) {
    this.rootView = rootView;
    this.itemSpinner = itemSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeSpinner1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeSpinner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's LayoutParams apply without inflate adding the
    // view; the manual addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_age_spinner1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeSpinner1Binding bind(@NonNull View rootView) {
    // findChildViewById searches the views under the root and returns null if the ID is absent or
    // the root is not a ViewGroup.
    TextView itemSpinner = ViewBindings.findChildViewById(rootView, R.id.item_spinner);
    if (itemSpinner == null) {
      // The numeric ID is turned back into its resource name only so the exception message is
      // readable.
      String missingId = rootView.getResources().getResourceName(R.id.item_spinner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAgeSpinner1Binding((ConstraintLayout) rootView, itemSpinner);
  }
}
