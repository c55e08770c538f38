/*
 * Gives typed access to the views of the recy_item_home_part_save layout, with the same fields,
 * lookup order and failure handling as RecyItemHomePartBinding; only the inflated layout differs.
 * inflate builds the tree and hands it to bind, or a caller binds a tree it already has. bind
 * checks each required child in turn and throws with the name of the first one missing. On success
 * it returns a holder of final references, rooted at the LinearLayout passed in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class RecyItemHomePartSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivItemRecommNav;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * The root view itself, reachable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNavName;

  @NonNull
  public final TextView tvPayFlag;

  private RecyItemHomePartSaveBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivCover, @NonNull ImageView ivFree,
      @NonNull ImageView ivItemRecommNav, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNavName, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivItemRecommNav = ivItemRecommNav;
    this.ivVideoCover = ivVideoCover;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemName = tvItemName;
    this.tvItemNavName = tvItemNavName;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomePartSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomePartSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that attaching stays under this method's control. A
    // true flag requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recy_item_home_part_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomePartSaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every search, so at a break it holds the missing view's id. The
      // lookup order decides which id is reported when more than one is absent: with both
      // img_block and tv_pay_flag gone, img_block is named.
      id = R.id.img_block;
      // A view that carries this id but is not a ShadowFrameLayout fails the cast with
      // ClassCastException rather than reaching the missing-view path.
      ShadowFrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav;
      ImageView ivItemRecommNav = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // This is a cast of the root, not a search. A root of another type throws ClassCastException
      // here, before tv_item_booknum and the later ids are tried.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_name;
      TextView tvItemNavName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavName == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      // Runs only after nine successful lookups. The same rootView supplies both the root field
      // and llItemRecommend.
      return new RecyItemHomePartSaveBinding((LinearLayout) rootView, imgBlock, ivCover, ivFree,
          ivItemRecommNav, ivVideoCover, llItemRecommend, tvItemBooknum, tvItemName, tvItemNavName,
          tvPayFlag);
    }
    // Converts the numeric id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
