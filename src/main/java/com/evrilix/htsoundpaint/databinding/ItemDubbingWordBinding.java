/*
 * Binds the item_dubbing_word layout: a LinearLayout root with two ImageViews, two
 * RelativeLayouts, a ScrollView and an AppCompatTextView, all required. The fields, IDs and lookup
 * order match the item_dubbing_read_word binding; only the layout that inflate reads differs. Each
 * inflate overload inflates without attaching, optionally adds the root to a parent, then calls
 * bind. bind resolves the children, throws on the first missing ID and constructs the binding.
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

public final class ItemDubbingWordBinding implements ViewBinding {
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
   * Must be an AppCompatTextView or subclass in the layout; the typed assignment in bind throws
   * ClassCastException for any other type.
   */
  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Reached only through bind, so every field is non-null once the object exists.
   */
  private ItemDubbingWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayStandard,
      @NonNull ImageView ivPlayUser, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout rlSubtitle, @NonNull ScrollView scrollview,
      @NonNull AppCompatTextView tvWord) {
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
  public static ItemDubbingWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubbingWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required if attachToParent is true, since the following addView call
    // dereferences it.
    View root = inflater.inflate(R.layout.item_dubbing_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubbingWordBinding bind(@NonNull View rootView) {
    // Lookups stop at the first absent ID, so only one missing view is ever reported per call.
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

    // layout_progress and rl_subtitle are both RelativeLayouts; swapping their IDs in the layout
    // would still bind without error.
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

    // Returns null when tv_word is missing, which becomes a NullPointerException naming the
    // resource.
    AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, R.id.tv_word);
    if (tvWord == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_word);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is the final check; a root of another type fails here with ClassCastException.
    return new ItemDubbingWordBinding((LinearLayout) rootView, ivPlayStandard, ivPlayUser,
        layoutProgress, rlSubtitle, scrollview, tvWord);
  }
}
