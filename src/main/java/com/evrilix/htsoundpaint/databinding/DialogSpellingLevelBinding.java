/*
 * Binds the dialog_spelling_level layout: bind looks up iv_back and spell_view by id, exposes the
 * root itself as layoutContainer, and throws a NullPointerException naming the first id it cannot
 * find. The inflate overloads inflate the layout and pass the root to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.island.CustomerSpellLevelView;

public final class DialogSpellingLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutContainer;

  /**
   * The app's own view type; the lookup's generic return is cast to it, so another view type under
   * spell_view throws ClassCastException.
   */
  @NonNull
  public final CustomerSpellLevelView spellView;

  private DialogSpellingLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutContainer, @NonNull CustomerSpellLevelView spellView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutContainer = layoutContainer;
    this.spellView = spellView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpellingLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpellingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root even when a parent is given, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_spelling_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpellingLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root doubles as layoutContainer without a lookup, so the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.spell_view;
      CustomerSpellLevelView spellView = ViewBindings.findChildViewById(rootView, id);
      if (spellView == null) {
        break missingId;
      }

      return new DialogSpellingLevelBinding((RelativeLayout) rootView, ivBack, layoutContainer,
          spellView);
    }
    // For example, if iv_back is found but spell_view is not, id holds R.id.spell_view and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
