/*
 * Turns the layout_navigation_bottom_item layout into a typed holder of its icon, frame and title
 * views. inflate expands the layout and passes the root to bind. bind checks each required child
 * in a fixed order and either builds the holder or throws a NullPointerException naming the first
 * id it could not find. Callers read the public final fields instead of repeating id lookups.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutNavigationBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout tabFrag;

  @NonNull
  public final TextView txtTitle;

  private LayoutNavigationBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull FrameLayout tabFrag, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tabFrag = tabFrag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_navigation_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run img_icon, tab_frag, txt_title, and each failure breaks out at once. If both
      // tab_frag and txt_title are absent, id still holds tab_frag, so only tab_frag is named.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tab_frag;
      FrameLayout tabFrag = ViewBindings.findChildViewById(rootView, id);
      if (tabFrag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type fails
      // with ClassCastException even when all three children were found.
      return new LayoutNavigationBottomItemBinding((LinearLayout) rootView, imgIcon, tabFrag,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
