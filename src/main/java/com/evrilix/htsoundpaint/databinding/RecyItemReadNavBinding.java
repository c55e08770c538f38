/*
 * Wraps an inflated item whose root is a LinearLayout holding a single text view. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up that text by id and
 * throws if it is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemReadNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCatetype;

  private RecyItemReadNavBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCatetype) {
    this.rootView = rootView;
    this.tvItemCatetype = tvItemCatetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReadNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReadNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recy_item_read_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReadNavBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_item_catetype;
      TextView tvItemCatetype = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCatetype == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new RecyItemReadNavBinding((LinearLayout) rootView, tvItemCatetype);
    }
    // The only id that can reach this point is tv_item_catetype, giving "Missing required view
    // with ID: com.evrilix.htsoundpaint:id/tv_item_catetype".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
