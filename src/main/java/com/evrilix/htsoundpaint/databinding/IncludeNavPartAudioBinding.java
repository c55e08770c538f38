/*
 * Binds include_nav_part_audio to typed view fields under a LinearLayout root: a RecyclerView, a
 * YcCardView, two ImageViews, a RelativeLayout and four TextViews. The inflate overloads produce
 * the tree and pass its root to bind. bind looks up the nine children in a fixed order and calls
 * the private constructor only when all are found. If one is missing, binding fails with a
 * NullPointerException that names the first missing ID, so callers never get a half-filled
 * binding. Lookups stay inside this root, so IDs also used in other layouts, such as rl_title or
 * tv_nav_part, resolve to this layout's views.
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
import com.zyp.cardview.YcCardView;

public final class IncludeNavPartAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioRecycleview;

  @NonNull
  public final YcCardView cardviewBlock;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivRecommNav;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBooknum;

  @NonNull
  public final TextView tvNavName;

  @NonNull
  public final TextView tvNavPart;

  @NonNull
  public final TextView tvNavSubname;

  private IncludeNavPartAudioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecycleview, @NonNull YcCardView cardviewBlock,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivRecommNav,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBooknum, @NonNull TextView tvNavName,
      @NonNull TextView tvNavPart, @NonNull TextView tvNavSubname) {
    this.rootView = rootView;
    this.audioRecycleview = audioRecycleview;
    this.cardviewBlock = cardviewBlock;
    this.ivIndicator = ivIndicator;
    this.ivRecommNav = ivRecommNav;
    this.rlTitle = rlTitle;
    this.tvBooknum = tvBooknum;
    this.tvNavName = tvNavName;
    this.tvNavPart = tvNavPart;
    this.tvNavSubname = tvNavSubname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavPartAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavPartAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attachment happens through addView
    // instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_nav_part_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavPartAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves id holding the ID whose lookup failed, and control drops to the throw;
    // success returns inside the block.
    missingId: {
      id = R.id.audio_recycleview;
      RecyclerView audioRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecycleview == null) {
        break missingId;
      }

      id = R.id.cardview_block;
      // The generic lookup casts to YcCardView, so a view with ID cardview_block of another class
      // throws ClassCastException.
      YcCardView cardviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBlock == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_recomm_nav;
      ImageView ivRecommNav = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommNav == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Lookup order decides the report: if tv_booknum and tv_nav_name were both absent, only
      // tv_booknum would be named.
      id = R.id.tv_booknum;
      TextView tvBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvBooknum == null) {
        break missingId;
      }

      id = R.id.tv_nav_name;
      TextView tvNavName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavName == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      id = R.id.tv_nav_subname;
      TextView tvNavSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSubname == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups; a root that is not a LinearLayout
      // fails with ClassCastException at this point.
      return new IncludeNavPartAudioBinding((LinearLayout) rootView, audioRecycleview, cardviewBlock,
          ivIndicator, ivRecommNav, rlTitle, tvBooknum, tvNavName, tvNavPart, tvNavSubname);
    }
    // getResourceName yields the package:id/entry form, so the message ends in, for example,
    // id/tv_nav_subname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
