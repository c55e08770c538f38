/*
 * Binds the activity_youzan_webview layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id and either returns a holder of those
 * views or throws an exception naming the first id it could not find. The root LinearLayout is
 * held twice, as rootView and as layoutContainer.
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
import com.youzan.androidsdkx5.YouzanBrowser;

public final class ActivityYouzanWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final com.youzan.androidsdkx5.YouzanBrowser view;

  @NonNull
  public final View view1;

  private ActivityYouzanWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull YouzanBrowser view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouzanWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouzanWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_youzan_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouzanWebviewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself is the container, so a root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.view;
      YouzanBrowser view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityYouzanWebviewBinding((LinearLayout) rootView, layoutContainer, view,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
