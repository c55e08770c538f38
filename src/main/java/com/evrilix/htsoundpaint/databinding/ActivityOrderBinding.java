/*
 * Inflates or binds the activity_order layout and exposes its refresh icon, its order list and an
 * included layout, which is wrapped in its own ActivityNotOpenBinding. Control flows from inflate
 * to bind in the same way as the other bindings: each id is looked up in order, and the first
 * missing one raises a NullPointerException naming it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityOrderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivRefresh;

  /**
   * This field holds a nested binding rather than a view, because layout_not_data marks an
   * included layout whose inner children are resolved by ActivityNotOpenBinding.bind.
   */
  public final ActivityNotOpenBinding layoutNotData;

  public final RecyclerView orderRecyclerview;

  private ActivityOrderBinding(LinearLayout rootView, ImageView ivRefresh,
      ActivityNotOpenBinding layoutNotData, RecyclerView orderRecyclerview) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.layoutNotData = layoutNotData;
    this.orderRecyclerview = orderRecyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This inflates detached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrderBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // The included view is wrapped before order_recyclerview is looked up, so any failure inside
      // this nested bind surfaces ahead of a missing order_recyclerview.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      id = R.id.order_recyclerview;
      RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityOrderBinding((LinearLayout) rootView, ivRefresh, binding_layoutNotData,
          orderRecyclerview);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
