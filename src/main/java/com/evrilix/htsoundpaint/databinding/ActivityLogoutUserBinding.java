/*
 * Inflates or wraps the activity_logout_user layout and exposes its container and logout text view
 * as non-null fields; inflate delegates to bind, which looks up both views and throws a
 * NullPointerException naming the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLogoutUserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llContainer;

  public final TextView tvLogout;

  private ActivityLogoutUserBinding(LinearLayout rootView,
      LinearLayout llContainer, TextView tvLogout) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvLogout = tvLogout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLogoutUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLogoutUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below, so bind gets the
    // inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLogoutUserBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityLogoutUserBinding((LinearLayout) rootView, llContainer, tvLogout);
    }
    // id is R.id.ll_container or R.id.tv_logout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
