/*
 * Gives typed access to the recy_item_spell_word layout: two image views and a word text view
 * under a LinearLayout root, which is also exposed as layoutItem. bind looks up iv_pic, iv_voice
 * and tv_word in that order and throws on the first absent one. The inflate overloads just build
 * the tree and delegate to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemSpellWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvWord;

  private RecyItemSpellWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivVoice, @NonNull LinearLayout layoutItem,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVoice = ivVoice;
    this.layoutItem = layoutItem;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSpellWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSpellWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below, not here, so during inflation the parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.recy_item_spell_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSpellWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // This is the root itself, not a searched child. The cast runs after both image lookups, so
      // a missing image view is reported before a wrong root type.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_word;
      // Inferred cast to AppCompatTextView; a view of another type with this id throws
      // ClassCastException.
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new RecyItemSpellWordBinding((LinearLayout) rootView, ivPic, ivVoice, layoutItem,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
