/*
 * Holds typed references to the views of the activity_spelling_word layout, whose root is a
 * RelativeLayout. Callers get an instance in one of two ways: inflate builds the view tree and
 * hands its root to bind, or they call bind directly on an existing tree. bind looks up thirteen
 * child views by id in a fixed order and builds the object only when every one is found, so each
 * public field is set exactly once and is never null afterwards. A missing view stops binding with
 * a NullPointerException that names the first absent id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivitySpellingWordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is how this class meets the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is assigned once by the constructor and is never
   * null, because bind refuses to build the object when any lookup fails.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutRcv;

  @NonNull
  public final LinearLayout layoutShortTone;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView shortRecyclerview;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvShortTone;

  @NonNull
  public final RecyclerView wordRecyclerview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySpellingWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivPull, @NonNull ImageView ivTitle, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutLevel, @NonNull LinearLayout layoutRcv,
      @NonNull LinearLayout layoutShortTone, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView shortRecyclerview,
      @NonNull TextView tvLevel, @NonNull TextView tvShortTone,
      @NonNull RecyclerView wordRecyclerview) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivPull = ivPull;
    this.ivTitle = ivTitle;
    this.layoutContainer = layoutContainer;
    this.layoutLevel = layoutLevel;
    this.layoutRcv = layoutRcv;
    this.layoutShortTone = layoutShortTone;
    this.layoutTitle = layoutTitle;
    this.rlBack = rlBack;
    this.shortRecyclerview = shortRecyclerview;
    this.tvLevel = tvLevel;
    this.tvShortTone = tvShortTone;
    this.wordRecyclerview = wordRecyclerview;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; the covariant return type saves
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the tree gets no layout params from a container and is not attached
   * anywhere, so the caller must add getRoot() to a window or container.
   */
  @NonNull
  public static ActivitySpellingWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent always false, so parent only supplies layout params, then adds
   * the root by hand when asked; when attachToParent is true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivitySpellingWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spelling_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below must resolve under rootView, and rootView itself must be a RelativeLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySpellingWordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error path knows which view was
    // missing.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out to the error path, while
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.ic_back;
      // findChildViewById yields null when no matching view exists; assigning the result to an
      // ImageView local also throws ClassCastException if the view under that id has another type.
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = ViewBindings.findChildViewById(rootView, id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_level;
      LinearLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      LinearLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.layout_short_tone;
      LinearLayout layoutShortTone = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortTone == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.short_recyclerview;
      RecyclerView shortRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shortRecyclerview == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both tv_level and word_recyclerview are absent, id
      // still holds R.id.tv_level at the break and only that one is reported.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_short_tone;
      TextView tvShortTone = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTone == null) {
        break missingId;
      }

      id = R.id.word_recyclerview;
      RecyclerView wordRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (wordRecyclerview == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new ActivitySpellingWordBinding((RelativeLayout) rootView, icBack, ivPull, ivTitle,
          layoutContainer, layoutLevel, layoutRcv, layoutShortTone, layoutTitle, rlBack,
          shortRecyclerview, tvLevel, tvShortTone, wordRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/rl_back if the rl_back lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
