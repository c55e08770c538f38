/*
 * Binds the item_dubbing_read_word layout, whose LinearLayout root holds two ImageViews, two
 * RelativeLayouts, a ScrollView and an AppCompatTextView. All six children are required. bind
 * looks them up in field order, checks each for null and then builds the binding through the
 * private constructor. Unlike some layouts, none of the bound views is the root itself, so every
 * field is a distinct descendant found by ID. The item_dubbing_word binding expects the same six
 * IDs and types from its own layout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemDubbingReadWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayStandard;

  @NonNull
  public final ImageView ivPlayUser;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed as AppCompatTextView, so the view with tv_word must be that class or a subclass. A plain
   * TextView there would throw ClassCastException in bind, not return null.
   */
  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private; bind is the only caller and supplies only checked, non-null views.
   */
  private ItemDubbingReadWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayStandard, @NonNull ImageView ivPlayUser,
      @NonNull RelativeLayout layoutProgress, @NonNull RelativeLayout rlSubtitle,
      @NonNull ScrollView scrollview, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPlayStandard = ivPlayStandard;
    this.ivPlayUser = ivPlayUser;
    this.layoutProgress = layoutProgress;
    this.rlSubtitle = rlSubtitle;
    this.scrollview = scrollview;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubbingReadWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubbingReadWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams; addView below attaches it when attachToParent
    // is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dubbing_read_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubbingReadWordBinding bind(@NonNull View rootView) {
    // The six lookups run in this order and stop at the first missing ID. If iv_play_standard and
    // scrollview were both absent, the message would name only iv_play_standard.
    ImageView ivPlayStandard = ViewBindings.findChildViewById(rootView, R.id.iv_play_standard);
    if (ivPlayStandard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_play_standard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivPlayUser = ViewBindings.findChildViewById(rootView, R.id.iv_play_user);
    if (ivPlayUser == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_play_user);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches the root's descendants, not the root, and returns null if the ID
    // is not found.
    RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
    if (layoutProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout rlSubtitle = ViewBindings.findChildViewById(rootView, R.id.rl_subtitle);
    if (rlSubtitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_subtitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
    if (scrollview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.scrollview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This line is the last lookup, so the AppCompatTextView cast failure described on the field
    // surfaces only after the five earlier views were found.
    AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, R.id.tv_word);
    if (tvWord == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_word);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only the root's type is still unchecked here; a root that is not a LinearLayout throws
    // ClassCastException.
    return new ItemDubbingReadWordBinding((LinearLayout) rootView, ivPlayStandard, ivPlayUser,
        layoutProgress, rlSubtitle, scrollview, tvWord);
  }
}
