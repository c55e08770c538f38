/*
 * Binds the recy_item_plan_type layout to its single TextView, tv_item_catetype, keeping the root
 * as a plain View with no cast. inflate creates the layout and passes it to bind, which either
 * returns a binding with both fields set or throws a NullPointerException that names the absent
 * ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemPlanTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItemCatetype;

  private RecyItemPlanTypeBinding(@NonNull View rootView, @NonNull TextView tvItemCatetype) {
    this.rootView = rootView;
    this.tvItemCatetype = tvItemCatetype;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind sees the item's own root, then adds it to parent only when
   * attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static RecyItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemPlanTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There is only one lookup, so a failure here always reports tv_item_catetype through
    // getResourceName.
    missingId: {
      id = R.id.tv_item_catetype;
      TextView tvItemCatetype = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCatetype == null) {
        break missingId;
      }

      return new RecyItemPlanTypeBinding(rootView, tvItemCatetype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
