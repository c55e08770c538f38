/*
 * Gives typed access to one course row of the recy_item_home_course1 layout, a ConstraintLayout
 * root holding three images, a HomeCourseJzvdStd view and three TextViews. Callers get an instance
 * from either inflate overload, both of which end in bind, or call bind on an existing root. bind
 * searches seven child ids in a fixed order and either builds a complete instance or throws, so
 * every public field is set once construction succeeds.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.home.ui.HomeCourseJzvdStd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemHomeCourse1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicThumb;

  @NonNull
  public final HomeCourseJzvdStd jzvdStd;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only path to an instance is bind after all its lookups have succeeded.
   */
  private RecyItemHomeCourse1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
      @NonNull ImageView ivPic, @NonNull ImageView ivPicThumb, @NonNull HomeCourseJzvdStd jzvdStd,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivPic = ivPic;
    this.ivPicThumb = ivPicThumb;
    this.jzvdStd = jzvdStd;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomeCourse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomeCourse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching, when
    // asked, happens on the next lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_home_course1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomeCourse1Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
		int id;
		missingId: {
      id = R.id.iv_buy;
      ImageView ivBuy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_thumb;
      ImageView ivPicThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicThumb == null) {
        break missingId;
      }

      // The cast runs before the null check: a null result casts without error, but a view of
      // another type under jzvdStd throws ClassCastException instead of reaching the missing-view
      // message.
      id = R.id.jzvdStd;
      HomeCourseJzvdStd jzvdStd = (HomeCourseJzvdStd) ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // No lookup here, so id is left unchanged; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new RecyItemHomeCourse1Binding((ConstraintLayout) rootView, ivBuy, ivPic, ivPicThumb,
          jzvdStd, layoutItem, tvName, tvPrice, tvUnit);
    }
    // Example: if iv_pic_thumb is absent, iv_buy and iv_pic are found, the block breaks with id
    // set to iv_pic_thumb, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
