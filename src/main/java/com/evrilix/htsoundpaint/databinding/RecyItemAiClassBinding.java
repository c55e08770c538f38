/*
 * Wraps the recy_item_ai_class layout, whose root is a RelativeLayout. bind takes layoutItem as
 * the root itself, then requires rlContainer, tvName and tvNum in that order. It throws a
 * NullPointerException naming the first missing id. getRoot() and layoutItem return the same
 * object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemAiClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as AppCompatTextView, so the view with tv_num must be of that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Private; bind creates instances only after the three looked-up views are found.
   */
  private RecyItemAiClassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemAiClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemAiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done below so that bind still receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.recy_item_ai_class, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemAiClassBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup. No break can occur before id is first set below.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and layoutItem.
      return new RecyItemAiClassBinding((RelativeLayout) rootView, layoutItem, rlContainer, tvName,
          tvNum);
    }
    // Converts the last id tried into its resource name, so the exception names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
