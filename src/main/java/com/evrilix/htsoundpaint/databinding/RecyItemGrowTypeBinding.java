/*
 * Holds typed references to the image and text view of the R.layout.recy_item_grow_type row, whose
 * root is a LinearLayout rather than a ConstraintLayout. inflate builds the tree and passes it to
 * bind, or a caller binds an existing tree. bind requires both children and throws
 * NullPointerException naming the first one absent, with iv_current checked before
 * tv_item_catetype.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemGrowTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final TextView tvItemCatetype;

  private RecyItemGrowTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrent,
      @NonNull TextView tvItemCatetype) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.tvItemCatetype = tvItemCatetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGrowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGrowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the row; addView runs only for a true
    // flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_grow_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGrowTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup in progress, so a missing tv_item_catetype, for example, is
    // reported by that name after iv_current was found.
    missingId: {
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.tv_item_catetype;
      TextView tvItemCatetype = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCatetype == null) {
        break missingId;
      }

      // Binding a tree whose root is not a LinearLayout fails here with ClassCastException.
      return new RecyItemGrowTypeBinding((LinearLayout) rootView, ivCurrent, tvItemCatetype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
