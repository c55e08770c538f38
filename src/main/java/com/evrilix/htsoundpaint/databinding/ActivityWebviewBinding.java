/*
 * Binds the activity_webview layout, which has a LinearLayout root holding one required
 * RelativeLayout container. Both inflate overloads end in bind, and bind either returns a ready
 * instance or throws a NullPointerException naming the missing container id.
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

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutWebview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // Attaching is done here rather than by the inflater. A true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_webview is the only required child, so it is the only id this binding can ever
      // report as missing.
      id = R.id.layout_webview;
      RelativeLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root of any other type throws
      // ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, layoutWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
