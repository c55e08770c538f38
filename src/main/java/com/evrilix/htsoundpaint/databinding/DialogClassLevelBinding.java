/*
 * Binds the dialog_class_level layout, whose RelativeLayout root is also exposed as
 * layoutContainer, and finds its single RecyclerView by id. inflate builds the tree and calls
 * bind. bind throws a NullPointerException naming the id when that RecyclerView is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogClassLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot returns; bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogClassLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContainer, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_class_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-RelativeLayout root fails here with
      // ClassCastException before the RecyclerView is searched.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new DialogClassLevelBinding((RelativeLayout) rootView, layoutContainer, recyclerview);
    }
    // Only the recyclerview lookup can send control here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
