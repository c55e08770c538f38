/*
 * Binds the activity_grade_read layout, a LinearLayout root holding two RecyclerViews. bind
 * requires both and throws naming the first missing one; the inflate overloads feed their inflated
 * root into bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGradeReadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView albumRecycleView;

  public final RecyclerView cateRecyclerview;

  private ActivityGradeReadBinding(LinearLayout rootView,
      RecyclerView albumRecycleView, RecyclerView cateRecyclerview) {
    this.rootView = rootView;
    this.albumRecycleView = albumRecycleView;
    this.cateRecyclerview = cateRecyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGradeReadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGradeReadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grade_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks album_recycleView first, so if both views are absent the error names that one.
   */
  public static ActivityGradeReadBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.album_recycleView;
      RecyclerView albumRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumRecycleView == null) {
        break missingId;
      }

      id = R.id.cate_recyclerview;
      RecyclerView cateRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cateRecyclerview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails the cast
      // here.
      return new ActivityGradeReadBinding((LinearLayout) rootView, albumRecycleView,
          cateRecyclerview);
    }
    // id still holds whichever of the two ids failed, so the name in the exception matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
