/*
 * Binds the dialog_common_word layout. inflate builds the tree, and bind looks up eight required
 * children by id and passes them, with the ConstraintLayout root, to the private constructor.
 * getRoot returns that root. A missing child stops construction with a NullPointerException that
 * names it, so an instance exists only when every field is non-null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogCommonWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordEng;

  /**
   * Typed plain View, so bind accepts any view class for view_bg, and the caller gets no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View viewBg;

  private DialogCommonWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull ImageView ivVoice, @NonNull ImageView ivWord,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView tvWord,
      @NonNull TextView tvWordEng, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.ivVoice = ivVoice;
    this.ivWord = ivWord;
    this.layoutContainer = layoutContainer;
    this.tvWord = tvWord;
    this.tvWordEng = tvWordEng;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached tree whose root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout's root rather than parent; that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_common_word, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added before bind runs, so it stays in parent if
      // bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it names the failing view. The first
    // absent view in field order is the one reported, for example iv_top rather than tv_word_eng
    // when both are missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_word;
      ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_eng;
      TextView tvWordEng = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEng == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all eight
      // children are present.
      return new DialogCommonWordBinding((ConstraintLayout) rootView, ivClose, ivTop, ivVoice,
          ivWord, layoutContainer, tvWord, tvWordEng, viewBg);
    }
    // The message carries the full resource name, for example "com.evrilix.htsoundpaint:id/tv_word".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
