/*
 * Turns the include_home_part1 layout into an object of typed, non-null view references. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves each child by
 * ID and only then calls the private constructor, so no instance exists with an unresolved field.
 * If a child is missing from the tree, binding ends with a NullPointerException naming its ID
 * rather than leaving a null field for later code. The object only holds references; the views
 * stay part of whatever tree they were inflated into.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class IncludeHomePart1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout partContainer;

  @NonNull
  public final RecyclerView partRecycleview;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNavIntro;

  @NonNull
  public final TextView tvNavPart;

  private IncludeHomePart1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout partContainer,
      @NonNull RecyclerView partRecycleview, @NonNull RelativeLayout rlTemp,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMore, @NonNull TextView tvNavIntro,
      @NonNull TextView tvNavPart) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llContainer = llContainer;
    this.partContainer = partContainer;
    this.partRecycleview = partRecycleview;
    this.rlTemp = rlTemp;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavIntro = tvNavIntro;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePart1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent that
    // LayoutInflater returns when it attaches, so bind sees the right tree; parent still supplies
    // layout params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.include_home_part1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePart1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried;
    // success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById is generic, so the expected type comes from this declaration; a view
      // with this ID but another class throws ClassCastException.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast comes only after iv_cover and ll_container are found, so a root that is not a
      // LinearLayout fails here with ClassCastException, not the missing-view error.
      LinearLayout partContainer = (LinearLayout) rootView;

      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (partRecycleview == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_intro;
      TextView tvNavIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvNavIntro == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new IncludeHomePart1Binding((LinearLayout) rootView, ivCover, llContainer,
          partContainer, partRecycleview, rlTemp, rlTitle, tvMore, tvNavIntro, tvNavPart);
    }
    // getResourceName turns the int into a readable name of the form package:id/entry, so a
    // missing tv_more yields a message ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
