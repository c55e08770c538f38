/*
 * Binds the recy_item_book layout: a LinearLayout root holding an ImageView, ivItemBook, and a
 * TextView, tvName, both required. Either inflate overload builds the tree and calls bind, which
 * checks the two children in order before constructing the instance.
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

public final class RecyItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemBook;

  @NonNull
  public final TextView tvName;

  private RecyItemBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemBook,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivItemBook = ivItemBook;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, so the inflated root, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.recy_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first: if both children are absent, iv_item_book is the one reported.
      id = R.id.iv_item_book;
      ImageView ivItemBook = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBook == null) {
        break missingId;
      }

      // Reached only when ivItemBook was found; a null here leaves id at tv_name for the message.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout.
      return new RecyItemBookBinding((LinearLayout) rootView, ivItemBook, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
