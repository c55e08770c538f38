/*
 * Binds the views of the item_quiz_photo_sort layout into typed fields. inflate creates the view
 * tree, can attach it to a parent, and passes the root to bind. bind resolves three required
 * children by id and one optional child that may be null. A missing required child stops binding
 * with an exception naming that id.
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
import com.evrilix.htsoundpaint.weight.practice.PhotoSorView;

public final class ItemQuizPhotoSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoSorView answerView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVoiceTop;

  /**
   * Null when the inflated layout has no view_space1, because bind stores the lookup result
   * without checking it.
   */
  @Nullable
  public final View viewSpace1;

  private ItemQuizPhotoSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoSorView answerView, @NonNull ImageView ivTop, @NonNull ImageView ivVoiceTop,
      @Nullable View viewSpace1) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.ivTop = ivTop;
    this.ivVoiceTop = ivVoiceTop;
    this.viewSpace1 = viewSpace1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizPhotoSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizPhotoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, so the returned view is this layout's root
    // rather than the parent. Attaching is done by hand below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_quiz_photo_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizPhotoSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check jumps past the return with id set to the missing view, so the error names
    // the first absent child in this order.
    missingId: {
      id = R.id.answer_view;
      // The lookup result is cast to PhotoSorView on assignment, so a child with this id but
      // another view class throws ClassCastException.
      PhotoSorView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_voice_top;
      ImageView ivVoiceTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTop == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      // Requires the root to be a ConstraintLayout. The optional viewSpace1 is passed through even
      // when null.
      return new ItemQuizPhotoSortBinding((ConstraintLayout) rootView, answerView, ivTop,
          ivVoiceTop, viewSpace1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
