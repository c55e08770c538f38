/*
 * Binds the activity_browsing_records layout. Its container field is the root itself, and the
 * included layout_not_data is wrapped in its own ActivityNotOpenBinding. inflate inflates the
 * resource, optionally attaches it to a parent and calls bind. bind fills the references in field
 * order and throws naming the first id it cannot find. Callers use the nested binding to reach the
 * no-data view's children and the remaining fields for the list, scroll view and inner container.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityBrowsingRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * This field is a nested binding for an included layout, not a plain view. Its children are
   * reached through this object, and its own root is what the layout_not_data lookup found.
   */
  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView;

  private ActivityBrowsingRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull ActivityNotOpenBinding layoutNotData,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerview,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutNotData = layoutNotData;
    this.llContainer = llContainer;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowsingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowsingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so
    // both paths give bind the same detached-or-attached root.
    View root = inflater.inflate(R.layout.activity_browsing_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingRecordsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // layoutContainer needs no lookup, since it is the root cast to LinearLayout. It can never be
    // the missing view, and id is first set by the layout_not_data lookup.
    missingId: {
      // The root view itself serves as the container layout.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.layout_not_data;
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // Any exception thrown by ActivityNotOpenBinding.bind passes straight out of this method
      // instead of through the missingId path below.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView and layoutContainer refer to the same object, so getRoot() and layoutContainer
      // return the same view.
      return new ActivityBrowsingRecordsBinding((LinearLayout) rootView, layoutContainer,
          binding_layoutNotData, llContainer, recyclerview, scrollView);
    }
    // id holds whichever of layout_not_data, ll_container, recyclerview or scrollView failed
    // first, and its full resource name goes into the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
