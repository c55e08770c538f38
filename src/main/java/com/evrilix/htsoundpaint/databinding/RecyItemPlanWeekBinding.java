/*
 * Binds the recy_item_plan_week layout, kept as a plain View root, to one TextView with ID
 * tv_item_catetype. The ID name is the same one the plan-type binding uses, but here it is looked
 * up inside this layout's own tree. The binding comes from inflate followed by bind, or from bind
 * alone on an existing view.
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

public final class RecyItemPlanWeekBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItemCatetype;

  private RecyItemPlanWeekBinding(@NonNull View rootView, @NonNull TextView tvItemCatetype) {
    this.rootView = rootView;
    this.tvItemCatetype = tvItemCatetype;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemPlanWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemPlanWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built unattached and bound from its own root; when attachToParent is true it is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recy_item_plan_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemPlanWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single required child, the labelled block either returns at once or falls through to
    // the throw naming tv_item_catetype.
    missingId: {
      id = R.id.tv_item_catetype;
      TextView tvItemCatetype = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCatetype == null) {
        break missingId;
      }

      return new RecyItemPlanWeekBinding(rootView, tvItemCatetype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
