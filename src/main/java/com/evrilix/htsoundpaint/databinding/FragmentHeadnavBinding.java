/*
 * Gives typed access to the three required views of the fragment_headnav layout: a container
 * LinearLayout, a SmartRefreshLayout and a ScrollView. inflate builds the tree and hands its root
 * to bind, which resolves each ID and throws if any is missing, so a constructed binding never
 * holds null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHeadnavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPartContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; only bind calls it, with a LinearLayout root and three checked views.
   */
  private FragmentHeadnavBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPartContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.llPartContainer = llPartContainer;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadnavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadnavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; a true flag then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_headnav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_part_container, refresh_layout and scrollView in that order; the first one absent is
   * left in id and reported.
   */
  @NonNull
  public static FragmentHeadnavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_part_container;
      LinearLayout llPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new FragmentHeadnavBinding((LinearLayout) rootView, llPartContainer, refreshLayout,
          scrollView);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
