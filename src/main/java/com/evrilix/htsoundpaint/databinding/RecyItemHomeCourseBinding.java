/*
 * Gives typed access to one course row of the recy_item_home_course layout, a ConstraintLayout
 * root holding two images, a HomeCourseJzvdStd view, three TextViews and a plain background view.
 * Both inflate overloads end in bind, which also works on a root inflated elsewhere. bind searches
 * seven child ids in a fixed order and either returns an instance with every field set or throws.
 * It matches RecyItemHomeCourse1Binding except that it has viewBg in place of ivPicThumb.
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

public final class RecyItemHomeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final HomeCourseJzvdStd jzvdStd;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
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
   * Typed as plain View, so bind applies no cast and any view type under view_bg is accepted.
   */
  @NonNull
  public final View viewBg;

  private RecyItemHomeCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
      @NonNull ImageView ivPic, @NonNull HomeCourseJzvdStd jzvdStd,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvUnit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivPic = ivPic;
    this.jzvdStd = jzvdStd;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflated root is what gets bound; when attachToParent is true the
    // root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.recy_item_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomeCourseBinding bind(@NonNull View rootView) {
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

      id = R.id.jzvdStd;
      // The cast precedes the null check, so a wrongly typed view under jzvdStd ends in
      // ClassCastException, while an absent one takes the missing-view path.
      HomeCourseJzvdStd jzvdStd = (HomeCourseJzvdStd) ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new RecyItemHomeCourseBinding((ConstraintLayout) rootView, ivBuy, ivPic, jzvdStd,
          layoutItem, tvName, tvPrice, tvUnit, viewBg);
    }
    // Example: with only view_bg absent, six lookups succeed, the last one breaks with id set to
    // view_bg, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
