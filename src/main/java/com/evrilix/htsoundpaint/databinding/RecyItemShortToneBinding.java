/*
 * Gives typed access to the recy_item_short_tone layout. Its LinearLayout root is exposed both
 * through getRoot and as layoutItem, and it has one required child, tvShortTone. The inflate
 * overloads build the tree and pass it to bind, which returns a binding or throws if that child is
 * absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemShortToneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvShortTone;

  private RecyItemShortToneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull AppCompatTextView tvShortTone) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvShortTone = tvShortTone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemShortToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemShortToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than here, so a null parent works only
    // when it is false.
    View root = inflater.inflate(R.layout.recy_item_short_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemShortToneBinding bind(@NonNull View rootView) {
    // The root is reused as layoutItem; this cast throws ClassCastException before any lookup if
    // the root is another type.
    LinearLayout layoutItem = (LinearLayout) rootView;

    int id = R.id.tv_short_tone;
    AppCompatTextView tvShortTone = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed; the message carries the full resource name
    // of tv_short_tone.
    if (tvShortTone == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecyItemShortToneBinding((LinearLayout) rootView, layoutItem, tvShortTone);
  }
}
