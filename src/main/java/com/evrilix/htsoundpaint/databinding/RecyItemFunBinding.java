/*
 * Binds the recy_item_fun layout, whose root is kept as a plain View, unlike the other bindings
 * whose root is a ConstraintLayout. inflate builds the tree and passes its root to bind, which
 * requires three children by ID and exposes the root a second time as llItem.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemFunBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivItemFun;

  /**
   * Same object as rootView, since bind assigns the root to it directly.
   */
  @NonNull
  public final View llItem;

  @NonNull
  public final TextView tvItemFun;

  @NonNull
  public final TextView tvNum;

  private RecyItemFunBinding(@NonNull View rootView, @NonNull ImageView ivItemFun,
      @NonNull View llItem, @NonNull TextView tvItemFun, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivItemFun = ivItemFun;
    this.llItem = llItem;
    this.tvItemFun = tvItemFun;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the item root; attaching is done by the check below.
    View root = inflater.inflate(R.layout.recy_item_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemFunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_item_fun;
      ImageView ivItemFun = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFun == null) {
        break missingId;
      }

      // No lookup and no type check, so the root of any view type is accepted here.
      View llItem = rootView;

      id = R.id.tv_item_fun;
      TextView tvItemFun = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFun == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The View cast has no effect, since rootView already has that type, and no
      // ClassCastException can arise from binding this layout.
      return new RecyItemFunBinding((View) rootView, ivItemFun, llItem, tvItemFun, tvNum);
    }
    // Example: if tv_num is absent, the break leaves id equal to R.id.tv_num, and the thrown
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
