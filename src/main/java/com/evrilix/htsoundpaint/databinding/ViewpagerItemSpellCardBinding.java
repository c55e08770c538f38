/*
 * Binds the viewpager_item_spell_card layout: a LinearLayout root holding a SpellDubbJzvdStd
 * player, a RelativeLayout container and a TextView. Whether the root comes from inflate or from
 * the caller, bind resolves the three children by id and throws a NullPointerException naming the
 * first one absent, so a returned binding has all three fields set.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.SpellDubbJzvdStd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewpagerItemSpellCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id jzvdStd is cast to SpellDubbJzvdStd; another type there throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final SpellDubbJzvdStd jzvdStd;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; built only by bind once every lookup has succeeded.
   */
  private ViewpagerItemSpellCardBinding(@NonNull LinearLayout rootView,
      @NonNull SpellDubbJzvdStd jzvdStd, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.jzvdStd = jzvdStd;
    this.layoutContainer = layoutContainer;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemSpellCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemSpellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root joins it through addView
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_item_spell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemSpellCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and its resource name is reported.
    int id;
    // Lookups run jzvdStd, then layout_container, then tv_word; a layout with the first two but no
    // tv_word breaks with id equal to R.id.tv_word.
    missingId: {
      id = R.id.jzvdStd;
      SpellDubbJzvdStd jzvdStd = (SpellDubbJzvdStd) ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the bound root is another
      // view type.
      return new ViewpagerItemSpellCardBinding((LinearLayout) rootView, jzvdStd, layoutContainer,
          tvWord);
    }
    // id still holds the id of the failed lookup, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
