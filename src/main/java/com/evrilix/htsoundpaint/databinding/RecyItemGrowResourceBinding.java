/*
 * Holds typed references to the children of the R.layout.recy_item_grow_resource row, built by
 * inflate or by calling bind on an existing tree. bind first looks up the two guidelines, which
 * may be missing and are then stored as null. It then requires four views and throws
 * NullPointerException naming the first of them that is missing. Callers must null-check guideLeft
 * and guideRight before use, while the other fields are always set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * 资源列表
 */
public final class RecyItemGrowResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no guide_left; the same applies to guideRight below.
   */
  @Nullable
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvResourceDesc;

  private RecyItemGrowResourceBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideLeft, @Nullable Guideline guideRight, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCover, @NonNull TextView tvResource,
      @NonNull TextView tvResourceDesc) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.tvResource = tvResource;
    this.tvResourceDesc = tvResourceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGrowResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGrowResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row that parent's layout params;
    // attaching follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recy_item_grow_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGrowResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The guideline lookups neither write id nor break, so id is first assigned at iv_arrow. Every
    // break comes after such an assignment, which keeps id naming the missing view. For example, a
    // missing tv_resource leaves id as R.id.tv_resource.
    missingId: {
      // Optional views: may be absent in some layout variants
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      Guideline guideRight = ViewBindings.findChildViewById(rootView, R.id.guide_right);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_resource_desc;
      TextView tvResourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyItemGrowResourceBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivArrow, ivCover, tvResource, tvResourceDesc);
    }
    // Only a break reaches here; the missing required view's id becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
