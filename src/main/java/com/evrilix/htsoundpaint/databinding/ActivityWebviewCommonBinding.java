/*
 * Binds the activity_webview_common layout in the same shape as the plain webview binding: a
 * LinearLayout root and one required RelativeLayout under the id layout_webview. inflate builds
 * the tree from this layout and delegates to bind, which either returns the two views or throws
 * with the missing id's name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityWebviewCommonBinding implements ViewBinding {
  /**
   * The root, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutWebview;

  private ActivityWebviewCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutWebview) {
    this.rootView = rootView;
    this.layoutWebview = layoutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, it must be non-null,
    // because it is added to by hand next.
    View root = inflater.inflate(R.layout.activity_webview_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id as in the plain webview binding, but it is looked up in a tree inflated from
      // activity_webview_common.
      id = R.id.layout_webview;
      RelativeLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      return new ActivityWebviewCommonBinding((LinearLayout) rootView, layoutWebview);
    }
    // Reached only when the single lookup failed. The id then names layout_webview, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
