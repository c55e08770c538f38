/*
 * Gives typed access to the two views of the recy_item_home_title layout: the FrameLayout root and
 * one text view inside it. inflate creates the tree and passes it to bind. bind checks only
 * tv_nav_part and throws with its resource name when it is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemHomeTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final TextView tvNavPart;

  private RecyItemHomeTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutItem,
      @NonNull TextView tvNavPart) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomeTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here. This happens before id is
      // set, so that failure never reaches the missing-view message.
      FrameLayout layoutItem = (FrameLayout) rootView;

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutItem.
      return new RecyItemHomeTitleBinding((FrameLayout) rootView, layoutItem, tvNavPart);
    }
    // Only tv_nav_part can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
