/*
 * Binds the activity_book_read layout, which holds a PageWidget and a ViewPager under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which checks both IDs in order
 * and throws if either is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.bookview.PageWidget;

public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns its result typed by this assignment, so a view with this ID that is
   * not a PageWidget would fail with ClassCastException rather than take the missing-ID path.
   */
  @NonNull
  public final PageWidget bookpage;

  @NonNull
  public final ViewPager viewpager;

  private ActivityBookReadBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull PageWidget bookpage, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bookpage = bookpage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root itself is returned; it is added to the parent
    // below only when the caller asks.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bookpage is checked first, so when both views are absent the message names bookpage.
      id = R.id.bookpage;
      PageWidget bookpage = ViewBindings.findChildViewById(rootView, id);
      if (bookpage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityBookReadBinding((ConstraintLayout) rootView, bookpage, viewpager);
    }
    // Converts the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
