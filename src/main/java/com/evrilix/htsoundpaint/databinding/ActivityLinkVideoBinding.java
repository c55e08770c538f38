/*
 * Binds the activity_link_video layout, whose LinearLayout root holds a single CustomLinkJzvdStd.
 * inflate creates the layout and calls bind. bind succeeds only when the jzvdStd id is found under
 * the root and otherwise throws a NullPointerException carrying that id's resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomLinkJzvdStd;

public final class ActivityLinkVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLinkJzvdStd jzvdStd;

  private ActivityLinkVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLinkJzvdStd jzvdStd) {
    this.rootView = rootView;
    this.jzvdStd = jzvdStd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the LinearLayout root, not parent, is returned and passed to bind.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityLinkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_link_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkVideoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jzvdStd;
      CustomLinkJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException. The other
      // bindings in this package cast to RelativeLayout instead.
      return new ActivityLinkVideoBinding((LinearLayout) rootView, jzvdStd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
