/*
 * Binds include_nav_part_recomm to nine public fields under a LinearLayout root: a YcCardView, two
 * ImageViews, a RecyclerView, a RelativeLayout and four TextViews. The inflate overloads build the
 * tree and pass its root to bind, which checks the nine child IDs in a fixed order. It constructs
 * the object only when all of them resolve, so no public field is ever null. The child IDs match
 * those of include_nav_part_audio apart from recommend_recycleview, and each lookup searches only
 * this root, so the two layouts can share IDs. A missing view stops binding with a
 * NullPointerException naming the first absent ID.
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

public final class IncludeNavPartRecommBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YcCardView cardviewBlock;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivRecommNav;

  @NonNull
  public final RecyclerView recommendRecycleview;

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

  private IncludeNavPartRecommBinding(@NonNull LinearLayout rootView,
      @NonNull YcCardView cardviewBlock, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivRecommNav, @NonNull RecyclerView recommendRecycleview,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBooknum, @NonNull TextView tvNavName,
      @NonNull TextView tvNavPart, @NonNull TextView tvNavSubname) {
    this.rootView = rootView;
    this.cardviewBlock = cardviewBlock;
    this.ivIndicator = ivIndicator;
    this.ivRecommNav = ivRecommNav;
    this.recommendRecycleview = recommendRecycleview;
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
  public static IncludeNavPartRecommBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavPartRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return this layout's root for bind. addView
    // attaches it afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_nav_part_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavPartRecommBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out with id set to that view's ID, skipping the return inside.
    missingId: {
      id = R.id.cardview_block;
      // The generic lookup is typed by this declaration; a view with ID cardview_block of another
      // class throws ClassCastException.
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

      // The one ID that differs from include_nav_part_audio, which checks audio_recycleview first
      // instead.
      id = R.id.recommend_recycleview;
      RecyclerView recommendRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycleview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_booknum;
      TextView tvBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvBooknum == null) {
        break missingId;
      }

      // Checking stops at the first gap: with tv_nav_name and tv_nav_subname both missing, only
      // tv_nav_name is reported.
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

      // The root is cast only here; it throws ClassCastException if the root is not a
      // LinearLayout, even though all nine children were found.
      return new IncludeNavPartRecommBinding((LinearLayout) rootView, cardviewBlock, ivIndicator,
          ivRecommNav, recommendRecycleview, rlTitle, tvBooknum, tvNavName, tvNavPart,
          tvNavSubname);
    }
    // getResourceName gives the package:id/entry form, so a missing rl_title yields a message
    // ending in id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
