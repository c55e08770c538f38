/*
 * Gives typed access to a card, an image and a label in the recy_item_intelligent layout, rooted
 * at a LinearLayout. inflate builds the tree and calls bind; bind looks up the three children in
 * order. If one is missing, bind throws with the name of the first absent id; otherwise it returns
 * the holder.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemIntelligentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewBlock;

  @NonNull
  public final ImageView ivItemIntelligent;

  @NonNull
  public final TextView tvItemIntelligentName;

  private RecyItemIntelligentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewBlock, @NonNull ImageView ivItemIntelligent,
      @NonNull TextView tvItemIntelligentName) {
    this.rootView = rootView;
    this.cardviewBlock = cardviewBlock;
    this.ivItemIntelligent = ivItemIntelligent;
    this.tvItemIntelligentName = tvItemIntelligentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately, so attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.recy_item_intelligent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemIntelligentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The card is checked first. If it and the label are both missing, cardview_block is the id
      // reported.
      id = R.id.cardview_block;
      // The result is typed as the CardView from androidx.cardview, so a view with this id of
      // another class throws ClassCastException.
      CardView cardviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBlock == null) {
        break missingId;
      }

      id = R.id.iv_item_intelligent;
      ImageView ivItemIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIntelligent == null) {
        break missingId;
      }

      id = R.id.tv_item_intelligent_name;
      TextView tvItemIntelligentName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntelligentName == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new RecyItemIntelligentBinding((LinearLayout) rootView, cardviewBlock,
          ivItemIntelligent, tvItemIntelligentName);
    }
    // Maps the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
