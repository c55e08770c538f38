/*
 * Binds the recy_item_catetype_read layout, a LinearLayout root whose one required child reuses
 * the tv_item_catetype ID. The inflate overloads build the tree from this layout and hand it to
 * bind. bind looks up that text view and throws a NullPointerException naming the ID if it is
 * absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCatetypeReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same ID as in the plain catetype binding, but it comes from a different layout
   * resource.
   */
  @NonNull
  public final TextView tvItemCatetype;

  private RecyItemCatetypeReadBinding(@NonNull LinearLayout rootView,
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
  public static RecyItemCatetypeReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCatetypeReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the read variant of the layout; the parent is used only for layout parameters, and
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.recy_item_catetype_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCatetypeReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the ID is shared, bind also succeeds on any LinearLayout-rooted tree containing a
      // text view with this ID.
      id = R.id.tv_item_catetype;
      TextView tvItemCatetype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCatetype == null) {
        break missingId;
      }

      // Throws ClassCastException before construction if the root is not a LinearLayout.
      return new RecyItemCatetypeReadBinding((LinearLayout) rootView, tvItemCatetype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
