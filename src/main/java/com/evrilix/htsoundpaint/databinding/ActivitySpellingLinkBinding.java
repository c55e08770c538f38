/*
 * Binds the four views of the activity_spelling_link layout to typed final fields under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each id in order and throws
 * a NullPointerException naming the first one that is missing. All four views are required, so a
 * finished binding holds no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.IrregularRecyclerview;

@SuppressWarnings("all")
public final class ActivitySpellingLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final IrregularRecyclerview recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ActivitySpellingLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull RelativeLayout layoutTitle, @NonNull IrregularRecyclerview recyclerview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.layoutTitle = layoutTitle;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view below when asked, so the return value is the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_spelling_link, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellingLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup so that a failed lookup's id survives the break for
      // the error message.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      IrregularRecyclerview recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySpellingLinkBinding((RelativeLayout) rootView, icBack, layoutTitle,
          recyclerview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
