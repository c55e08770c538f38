/*
 * Gives typed access to the views of the recy_item_seven_img layout, a ConstraintLayout root
 * holding two Guidelines, ivPic and tvVipExpire. Callers either inflate, which builds the tree and
 * calls bind, or call bind on an existing tree. bind checks all four children and returns a
 * binding, or throws on the first one that is absent.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemSevenImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvVipExpire;

  private RecyItemSevenImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivPic,
      @NonNull TextView tvVipExpire) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivPic = ivPic;
    this.tvVipExpire = tvVipExpire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSevenImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to resolve the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSevenImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_item_seven_img, parent, false);
    // The view was inflated unattached, so it is added here; a null parent with attachToParent
    // true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSevenImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline1;
      // The result type is inferred, so a view with this id that is not a Guideline raises
      // ClassCastException at this assignment.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_vipExpire;
      TextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpire == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast fails if the layout root is
      // not a ConstraintLayout.
      return new RecyItemSevenImgBinding((ConstraintLayout) rootView, guideline1, guideline2, ivPic,
          tvVipExpire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
