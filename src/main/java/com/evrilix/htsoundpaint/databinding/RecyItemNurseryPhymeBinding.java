/*
 * Binds the recy_item_nursery_phyme row layout, a RelativeLayout root that holds three images, two
 * nested RelativeLayouts and a text. inflate creates the layout and routes the root into bind.
 * bind finds six children by id, reuses the root as llItem, and builds the binding only if every
 * lookup succeeds. Otherwise it throws with the name of the first missing id, so a changed layout
 * fails at inflation time rather than later, when a field is used.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemNurseryPhymeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultUnlock;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivStudy;

  /**
   * Found by the id layout_box; it is separate from llContainer, and both are children of the
   * root.
   */
  @NonNull
  public final RelativeLayout layoutBox;

  @NonNull
  public final RelativeLayout llContainer;

  /**
   * Holds the root view itself, cast in bind, not a child.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvName;

  private RecyItemNurseryPhymeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultUnlock, @NonNull ImageView ivLand, @NonNull ImageView ivStudy,
      @NonNull RelativeLayout layoutBox, @NonNull RelativeLayout llContainer,
      @NonNull RelativeLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDefaultUnlock = ivDefaultUnlock;
    this.ivLand = ivLand;
    this.ivStudy = ivStudy;
    this.layoutBox = layoutBox;
    this.llContainer = llContainer;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemNurseryPhymeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemNurseryPhymeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that the inflater returns the row root, which bind
    // needs.
    View root = inflater.inflate(R.layout.recy_item_nursery_phyme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemNurseryPhymeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is fixed: iv_default_unlock, iv_land, iv_study, layout_box, ll_container,
    // then tv_name. If ll_container is missing, the first four succeed and the error names
    // ll_container.
    missingId: {
      id = R.id.iv_default_unlock;
      ImageView ivDefaultUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultUnlock == null) {
        break missingId;
      }

      id = R.id.iv_land;
      ImageView ivLand = ViewBindings.findChildViewById(rootView, id);
      if (ivLand == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.layout_box;
      RelativeLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search starts below the root;
      // id keeps its last value.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new RecyItemNurseryPhymeBinding((RelativeLayout) rootView, ivDefaultUnlock, ivLand,
          ivStudy, layoutBox, llContainer, llItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
