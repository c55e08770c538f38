/*
 * Wraps the recy_multi_nav layout, exposing its RecyclerView child as a typed field beside the
 * ConstraintLayout root. inflate builds the views and calls bind, which returns an instance only
 * when the RecyclerView is found. Otherwise bind throws a NullPointerException naming the missing
 * id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyMultiNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView navRecyclerView;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes a non-null RecyclerView.
   */
  private RecyMultiNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView navRecyclerView) {
    this.rootView = rootView;
    this.navRecyclerView = navRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyMultiNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given LayoutParams from its layout_ attributes nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyMultiNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that addView runs only when attachToParent is true; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recy_multi_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyMultiNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so a RecyclerView that is itself
      // the root would not match this id.
      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
        break missingId;
      }

      return new RecyMultiNavBinding((ConstraintLayout) rootView, navRecyclerView);
    }
    // Reached only through the break, with id naming nav_recyclerView, which getResourceName
    // expands to its package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
