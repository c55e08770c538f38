/*
 * Binds the recy_item_library_listen_title layout, a ConstraintLayout root with an ImageView, a
 * TextView and a plain View, to typed fields. Either inflate overload feeds the new tree to bind.
 * bind finds the three children by ID and builds the binding, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemLibraryListenTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvNavPart;

  /**
   * Typed as plain View, so bind only requires a view with this ID to exist, whatever its class.
   */
  @NonNull
  public final View viewSpace1;

  private RecyItemLibraryListenTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvNavPart, @NonNull View viewSpace1) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvNavPart = tvNavPart;
    this.viewSpace1 = viewSpace1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLibraryListenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLibraryListenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so attaching is done once below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recy_item_library_listen_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLibraryListenTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // id keeps the last ID tried, so a missing view_space1 is reported as ...:id/view_space1 after
    // the two earlier lookups succeed.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new RecyItemLibraryListenTitleBinding((ConstraintLayout) rootView, ivMore, tvNavPart,
          viewSpace1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
