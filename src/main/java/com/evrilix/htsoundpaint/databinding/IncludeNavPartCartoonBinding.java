/*
 * Binds include_nav_part_cartoon to four typed fields under a LinearLayout root: a RecyclerView,
 * an ImageView and two TextViews. Both inflate overloads end in bind, which resolves the four
 * children by ID in order. It constructs the object only once all of them are present. The first
 * missing child raises a NullPointerException carrying its resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class IncludeNavPartCartoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cartoonRecycleview;

  @NonNull
  public final ImageView ivIndicatorCartoon;

  @NonNull
  public final TextView tvCartoonPart;

  @NonNull
  public final TextView tvMore;

  private IncludeNavPartCartoonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cartoonRecycleview, @NonNull ImageView ivIndicatorCartoon,
      @NonNull TextView tvCartoonPart, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cartoonRecycleview = cartoonRecycleview;
    this.ivIndicatorCartoon = ivIndicatorCartoon;
    this.tvCartoonPart = tvCartoonPart;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavPartCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavPartCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets this layout's root; when attachToParent is true, parent must
    // not be null for the addView below.
    View root = inflater.inflate(R.layout.include_nav_part_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavPartCartoonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here with id set to the absent view's ID; the return inside the block
    // is the only success path.
    missingId: {
      id = R.id.cartoon_recycleview;
      RecyclerView cartoonRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (cartoonRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_indicator_cartoon;
      ImageView ivIndicatorCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorCartoon == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_part;
      TextView tvCartoonPart = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonPart == null) {
        break missingId;
      }

      // tv_more is also used in include_home_part1, but this lookup searches only under this root,
      // so it binds this layout's view.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all four lookups succeed.
      return new IncludeNavPartCartoonBinding((LinearLayout) rootView, cartoonRecycleview,
          ivIndicatorCartoon, tvCartoonPart, tvMore);
    }
    // Produces a name of the form package:id/entry, for example one ending in
    // id/cartoon_recycleview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
