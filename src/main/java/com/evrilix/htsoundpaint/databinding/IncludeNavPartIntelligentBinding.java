/*
 * Binds include_nav_part_intelligent to a RecyclerView, an ImageView and a TextView under a
 * LinearLayout root. Both inflate overloads pass the new tree to bind, which looks up the three
 * IDs in order. It calls the private constructor only when each is found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class IncludeNavPartIntelligentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView intelligentRecycleview;

  @NonNull
  public final ImageView ivIndicatorIntelligent;

  @NonNull
  public final TextView tvIntelligent;

  private IncludeNavPartIntelligentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView intelligentRecycleview, @NonNull ImageView ivIndicatorIntelligent,
      @NonNull TextView tvIntelligent) {
    this.rootView = rootView;
    this.intelligentRecycleview = intelligentRecycleview;
    this.ivIndicatorIntelligent = ivIndicatorIntelligent;
    this.tvIntelligent = tvIntelligent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavPartIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavPartIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_nav_part_intelligent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavPartIntelligentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits with id naming the lookup that returned null; the return inside is the only
    // success path.
    missingId: {
      id = R.id.intelligent_recycleview;
      // The local variable's type drives the generic lookup; a view with this ID that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView intelligentRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (intelligentRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_indicator_intelligent;
      ImageView ivIndicatorIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorIntelligent == null) {
        break missingId;
      }

      id = R.id.tv_intelligent;
      TextView tvIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligent == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another class fails
      // here, not earlier.
      return new IncludeNavPartIntelligentBinding((LinearLayout) rootView, intelligentRecycleview,
          ivIndicatorIntelligent, tvIntelligent);
    }
    // The resource name has the form package:id/entry, so a missing tv_intelligent gives a message
    // ending in id/tv_intelligent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
