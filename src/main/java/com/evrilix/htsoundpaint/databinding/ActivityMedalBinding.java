/*
 * Inflates or wraps the activity_medal layout and exposes its single RecyclerView; bind throws a
 * NullPointerException naming medal_recyclerview if that view is absent, and otherwise casts the
 * root to LinearLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMedalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView medalRecyclerview;

  private ActivityMedalBinding(LinearLayout rootView,
      RecyclerView medalRecyclerview) {
    this.rootView = rootView;
    this.medalRecyclerview = medalRecyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMedalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMedalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMedalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.medal_recyclerview;
      RecyclerView medalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMedalBinding((LinearLayout) rootView, medalRecyclerview);
    }
    // With only one lookup, id can only be R.id.medal_recyclerview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
