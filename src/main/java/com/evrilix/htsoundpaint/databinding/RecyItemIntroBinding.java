/*
 * Binds the recy_item_intro layout, a LinearLayout root holding a CardView, an ImageView and three
 * TextViews, to typed fields. The two inflate methods build the view tree and pass it to bind.
 * bind checks each required child, then either constructs the binding or throws a
 * NullPointerException naming the first ID not found. All references are fixed once at
 * construction.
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

public final class RecyItemIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivAlbumIntro;

  @NonNull
  public final TextView tvIntroDes;

  @NonNull
  public final TextView tvIntroName;

  @NonNull
  public final TextView tvPlay;

  private RecyItemIntroBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView ivAlbumIntro, @NonNull TextView tvIntroDes,
      @NonNull TextView tvIntroName, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivAlbumIntro = ivAlbumIntro;
    this.tvIntroDes = tvIntroDes;
    this.tvIntroName = tvIntroName;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it happens in the next step, and that
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // If tv_intro_des is absent, the lookup stops there with id set to R.id.tv_intro_des, so the
    // later lookups are skipped and that name is the one reported.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_album_intro;
      ImageView ivAlbumIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro_des;
      TextView tvIntroDes = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDes == null) {
        break missingId;
      }

      id = R.id.tv_intro_name;
      TextView tvIntroName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException after all children were found.
      return new RecyItemIntroBinding((LinearLayout) rootView, cardview, ivAlbumIntro, tvIntroDes,
          tvIntroName, tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
