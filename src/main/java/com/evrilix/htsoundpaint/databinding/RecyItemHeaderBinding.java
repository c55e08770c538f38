/*
 * Gives typed access to the header row of the recy_item_header layout, a RelativeLayout root
 * holding an indicator image, two more RelativeLayouts and two TextViews. Both inflate overloads
 * end in bind, which also accepts a root inflated elsewhere. bind resolves each id once and passes
 * the views to the private constructor, so later field reads do no searching and no instance ever
 * holds a missing view.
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

public final class RecyItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Same object as the root: bind casts rootView itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNavPart;

  private RecyItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMore, @NonNull TextView tvNavPart) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.rlContent = rlContent;
    this.rlHeader = rlHeader;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the inflated
    // root, not parent, is returned; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
		int id;
		// A failed lookup breaks out of this labelled block with id still holding the id just
		// searched, which the code after the block reports; the label and the later String share a
		// name without clashing, since Java keeps labels and variables apart.
		missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // No lookup or null check here, so id is not changed; a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      return new RecyItemHeaderBinding((RelativeLayout) rootView, ivIndicator, rlContent, rlHeader,
          rlTitle, tvMore, tvNavPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root with every id except tv_more passes three lookups and breaks at tv_more, so
    // the message names tv_more in package:type/entry form and tv_nav_part is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
