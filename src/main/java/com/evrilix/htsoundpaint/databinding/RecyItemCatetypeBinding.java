/*
 * Binds the recy_item_catetype layout, a LinearLayout root holding one text view with ID
 * tv_item_catetype. The inflate overloads create the tree and delegate to bind. bind requires that
 * text view and otherwise throws a NullPointerException naming the missing ID.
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

public final class RecyItemCatetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; the root is reached through getRoot.
   */
  @NonNull
  public final TextView tvItemCatetype;

  private RecyItemCatetypeBinding(@NonNull LinearLayout rootView,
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
  public static RecyItemCatetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCatetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.recy_item_catetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCatetypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this ID is absent from the inflated tree, bind fails before constructing anything.
      id = R.id.tv_item_catetype;
      TextView tvItemCatetype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCatetype == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new RecyItemCatetypeBinding((LinearLayout) rootView, tvItemCatetype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
