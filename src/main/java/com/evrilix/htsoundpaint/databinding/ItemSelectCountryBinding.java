/*
 * Binds the item_select_country layout, with a LinearLayout root, into five required child fields:
 * a RelativeLayout and four TextViews. inflate builds the tree and can attach it to a parent, then
 * passes the root to bind. bind looks up each child by id in turn and throws, naming the first one
 * missing, if any lookup fails.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemSelectCountryBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout; the RelativeLayout layoutItem is a child
   * inside it, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryEn;

  @NonNull
  public final TextView tvFirstAlphabet;

  /**
   * Four adjacent TextView parameters share one type. Passing them in a different order compiles
   * without error but points tvCode, tvCountry, tvCountryEn and tvFirstAlphabet at the wrong
   * views.
   */
  private ItemSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvCode, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryEn, @NonNull TextView tvFirstAlphabet) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvCountryEn = tvCountryEn;
    this.tvFirstAlphabet = tvFirstAlphabet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, so root is this layout's LinearLayout, the view
    // that bind casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks go in the ids' alphabetical order. Breaking out leaves id on the view that
    // failed, so the error names the first missing child.
    missingId: {
      id = R.id.layout_item;
      // findChildViewById searches below the root only. Its result is cast to RelativeLayout on
      // assignment, so a view of another class with this id throws ClassCastException.
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_en;
      TextView tvCountryEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEn == null) {
        break missingId;
      }

      id = R.id.tv_first_alphabet;
      TextView tvFirstAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAlphabet == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that exact root type; any other root class throws here.
      return new ItemSelectCountryBinding((LinearLayout) rootView, layoutItem, tvCode, tvCountry,
          tvCountryEn, tvFirstAlphabet);
    }
    // For example, if tv_country_en is the first child not found, the message ends with its full
    // name in the form package:id/tv_country_en.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
