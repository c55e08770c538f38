/*
 * Binds the activity_cartoon layout, whose only required child is a RecyclerView held in
 * cartoonRecyclerview. inflate inflates the resource and passes the root to bind. bind looks up
 * that one child and either builds the binding or throws naming the missing id.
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

public final class ActivityCartoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a constructed binding, because bind throws before construction if this view is
   * absent.
   */
  @NonNull
  public final RecyclerView cartoonRecyclerview;

  private ActivityCartoonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cartoonRecyclerview) {
    this.rootView = rootView;
    this.cartoonRecyclerview = cartoonRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies layout params, and addView attaches it
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cartoon_recyclerview;
      RecyclerView cartoonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartoonRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityCartoonBinding((LinearLayout) rootView, cartoonRecyclerview);
    }
    // With one lookup, id here can only be R.id.cartoon_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
