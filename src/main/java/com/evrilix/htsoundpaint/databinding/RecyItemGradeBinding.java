/*
 * Binds the recy_item_grade layout to final fields: a RelativeLayout root holding a YcCardView,
 * two images and two text views. The inflate overloads create the tree and defer to bind. bind
 * looks up the five children in a fixed order and, when one is absent, throws NullPointerException
 * carrying that view's resource name. The root is stored twice, as rootView and as rlItem, which
 * refer to the same object.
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
import com.zyp.cardview.YcCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YcCardView cardview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItemGrade;

  /**
   * Same instance as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBookState;

  @NonNull
  public final TextView tvItemGradeName;

  private RecyItemGradeBinding(@NonNull RelativeLayout rootView, @NonNull YcCardView cardview,
      @NonNull ImageView ivClose, @NonNull ImageView ivItemGrade, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvBookState, @NonNull TextView tvItemGradeName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivClose = ivClose;
    this.ivItemGrade = ivItemGrade;
    this.rlItem = rlItem;
    this.tvBookState = tvBookState;
    this.tvItemGradeName = tvItemGradeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      YcCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_item_grade;
      ImageView ivItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGrade == null) {
        break missingId;
      }

      // rlItem is the root, not a child, so it comes from a cast instead of a lookup and cannot be
      // missing.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_book_state;
      TextView tvBookState = ViewBindings.findChildViewById(rootView, id);
      if (tvBookState == null) {
        break missingId;
      }

      id = R.id.tv_item_grade_name;
      TextView tvItemGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGradeName == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view, so none of these arguments is null.
      return new RecyItemGradeBinding((RelativeLayout) rootView, cardview, ivClose, ivItemGrade,
          rlItem, tvBookState, tvItemGradeName);
    }
    // id is the last value assigned before the break. For example, it is R.id.tv_book_state if
    // cardview and both images exist but that text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
