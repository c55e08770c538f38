/*
 * Binds the recy_item_cate layout, a LinearLayout root holding a nested RecyclerView row, a block
 * title text and a split view. inflate builds the tree and passes it to bind. bind resolves the
 * three children by ID in order, then either constructs the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested list inside this item; giving it an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyItemCateRow;

  @NonNull
  public final TextView tvCateBlock;

  /**
   * Kept as a plain View, so any view type with this ID satisfies the binding.
   */
  @NonNull
  public final View viewSplit;

  private RecyItemCateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyItemCateRow, @NonNull TextView tvCateBlock,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.recyItemCateRow = recyItemCateRow;
    this.tvCateBlock = tvCateBlock;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation, so bind sees the detached root in both cases.
    View root = inflater.inflate(R.layout.recy_item_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCateBinding bind(@NonNull View rootView) {
    int id;
    // Order is recy_item_cate_row, tv_cate_block, view_split; the first one absent is the only one
    // named in the error.
    missingId: {
      id = R.id.recy_item_cate_row;
      RecyclerView recyItemCateRow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyItemCateRow == null) {
        break missingId;
      }

      id = R.id.tv_cate_block;
      TextView tvCateBlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCateBlock == null) {
        break missingId;
      }

      id = R.id.view_split;
      // No cast is needed because the field type is View, so only absence can fail this step.
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      return new RecyItemCateBinding((LinearLayout) rootView, recyItemCateRow, tvCateBlock,
          viewSplit);
    }
    // id still holds the failing lookup's ID when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
