/*
 * Binds the activity_select_country layout, whose root is a LinearLayout, to six required child
 * views, among them a list, a SideLetterBar and a letter label. Either inflate overload inflates
 * the layout and passes the root to bind. bind checks each child by id in order, throws
 * NullPointerException naming the first one missing, and otherwise fills the final fields through
 * the private constructor.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.SideLetterBar;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the view under et_search must be an EditText or subclass, not a plain
   * TextView.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcvCountry;

  /**
   * The lookup is cast to SideLetterBar, so the view under sideletterbar must be exactly that
   * class or a subclass.
   */
  @NonNull
  public final SideLetterBar sideletterbar;

  @NonNull
  public final TextView tvFirstAlphabet;

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSearch, @NonNull RecyclerView rcvCountry,
      @NonNull SideLetterBar sideletterbar, @NonNull TextView tvFirstAlphabet) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.rcvCountry = rcvCountry;
    this.sideletterbar = sideletterbar;
    this.tvFirstAlphabet = tvFirstAlphabet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unapplied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not the parent, comes back for bind.
    // Attaching is done by hand below, and a null parent would then throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup. For
    // example, a missing rcv_country leaves id at R.id.rcv_country.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rcv_country;
      RecyclerView rcvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountry == null) {
        break missingId;
      }

      id = R.id.sideletterbar;
      SideLetterBar sideletterbar = ViewBindings.findChildViewById(rootView, id);
      if (sideletterbar == null) {
        break missingId;
      }

      id = R.id.tv_first_alphabet;
      TextView tvFirstAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAlphabet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all six children are found, so a root of another
      // class throws ClassCastException.
      return new ActivitySelectCountryBinding((LinearLayout) rootView, etSearch, ivDelete, ivSearch,
          rcvCountry, sideletterbar, tvFirstAlphabet);
    }
    // The message carries the resource name in package:id/entry form, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
