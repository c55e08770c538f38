/*
 * Binds the activity_time_machine layout, a LinearLayout root with a single RecyclerView, so both
 * the root and that list can be read as fields; bind throws a NullPointerException naming
 * time_recyclerview when it is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityTimeMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeRecyclerview;

  private ActivityTimeMachineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeRecyclerview) {
    this.rootView = rootView;
    this.timeRecyclerview = timeRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and without container layout params.
   */
  @NonNull
  public static ActivityTimeMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches the view; addView does it afterwards when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_time_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_recyclerview;
      RecyclerView timeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view passed in is a LinearLayout.
      return new ActivityTimeMachineBinding((LinearLayout) rootView, timeRecyclerview);
    }
    // Reached only after the single lookup has failed, so id here is always
    // R.id.time_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
