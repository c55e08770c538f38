/*
 * Binds recy_item_write_unit, a CardView item with an icon, an inner LinearLayout, a text view and
 * a nested RecyclerView. inflate builds the tree and passes its root to bind. bind looks up four
 * children by id in order and throws a NullPointerException naming the first one absent; otherwise
 * it returns the binding with the card also exposed as layoutItem. The binding only hands over the
 * RecyclerView and sets no adapter or layout manager on it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemWriteUnitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final RecyclerView unitRecyclerview;

  private RecyItemWriteUnitBinding(@NonNull CardView rootView, @NonNull ImageView ivUnitIcon,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutItem, @NonNull TextView tvUnit,
      @NonNull RecyclerView unitRecyclerview) {
    this.rootView = rootView;
    this.ivUnitIcon = ivUnitIcon;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.tvUnit = tvUnit;
    this.unitRecyclerview = unitRecyclerview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemWriteUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemWriteUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the CardView item itself, not parent, when passed to
    // bind.
    View root = inflater.inflate(R.layout.recy_item_write_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemWriteUnitBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so with iv_unit_icon and tv_unit both missing, the error names
      // iv_unit_icon.
      id = R.id.iv_unit_icon;
      ImageView ivUnitIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast follows the first two lookups. A root that is not a CardView throws a
      // ClassCastException here if iv_unit_icon and layout_content were found, before tv_unit is
      // checked.
      CardView layoutItem = (CardView) rootView;

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unit_recyclerview;
      RecyclerView unitRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (unitRecyclerview == null) {
        break missingId;
      }

      return new RecyItemWriteUnitBinding((CardView) rootView, ivUnitIcon, layoutContent, layoutItem,
          tvUnit, unitRecyclerview);
    }
    // id holds the child that was absent, since each id is assigned just before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
