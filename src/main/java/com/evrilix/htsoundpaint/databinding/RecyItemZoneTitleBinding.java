/*
 * Exposes the recy_item_zone_title layout through typed fields: two images plus the
 * ConstraintLayout root, which appears twice, as rootView and as layoutItem. inflate creates the
 * views and hands them to bind. bind either builds an instance with both images found or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemZoneTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMore;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Private, so every instance comes from bind with its views already checked.
   */
  private RecyItemZoneTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivMore = ivMore;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemZoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root gets no LayoutParams from its layout_ attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemZoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the attachToParent branch; that branch calls addView
    // on parent and so needs parent non-null.
    View root = inflater.inflate(R.layout.recy_item_zone_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemZoneTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_level then iv_more, and the first null breaks out with id naming that view.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is reused by cast; a root of
      // another class throws ClassCastException.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      return new RecyItemZoneTitleBinding((ConstraintLayout) rootView, ivLevel, ivMore, layoutItem);
    }
    // Converts the missing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
