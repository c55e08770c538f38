/*
 * Binds the activity_album2 layout, a LinearLayout root with twenty-four child views, to typed
 * fields. inflate parses the layout and passes its root to bind, which looks each child up by id.
 * Seventeen views are required, and bind throws a NullPointerException when one is absent; seven
 * are fetched without a check and may be null. Five fields are plain View rather than a widget
 * type, so callers get only View methods on them.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

/**
 * Use the {@link #getRoot()}
 * getter to reference the root android.widget.LinearLayout for this layout.
 */
public final class ActivityAlbum2Binding
implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * May be null, because bind fetches add_collect without a null check.
   */
  public final TextView addCollect;

  /**
   * Declared as View, so a widget of any type with id iv_adventure satisfies the binding.
   */
  public final View ivAdventure;

  public final ImageView ivAlbum;

  public final ImageView ivFreed;

  public final View ivOpenVipMore;

  public final View ivOpenVipSingle;

  public final View ivStart;

  /**
   * May be null, like layoutIntro, layoutShadow, llTopContainer, rlItem and tvAddPlan, so check it
   * before use.
   */
  public final ImageView ivVip;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutIntro;

  public final FrameLayout layoutShadow;

  public final LinearLayout llAlbumType;

  public final LinearLayout llAuthor;

  public final LinearLayout llTopContainer;

  public final RecyclerView partRecycleview;

  public final ShadowFrameLayout rlItem;

  public final View rlOpenVip;

  public final RelativeLayout rlTemp;

  public final HorizontalScrollView scrollType;

  /**
   * Typed ImageView: the lookup casts whatever view has id tv_add_plan to ImageView, so a view of
   * another type throws ClassCastException. A missing view gives null.
   */
  public final ImageView tvAddPlan;

  public final TextView tvAlbumName;

  public final TextView tvAlbumSubscribe;

  public final TextView tvAuthor;

  public final TextView tvPayFlag;

  private ActivityAlbum2Binding(LinearLayout rootView,
      TextView addCollect, View ivAdventure, ImageView ivAlbum,
      ImageView ivFreed, View ivOpenVipMore,
      View ivOpenVipSingle, View ivStart, ImageView ivVip,
      LinearLayout layoutBottom, LinearLayout layoutIntro,
      FrameLayout layoutShadow, LinearLayout llAlbumType,
      LinearLayout llAuthor, LinearLayout llTopContainer,
      RecyclerView partRecycleview, ShadowFrameLayout rlItem,
      View rlOpenVip, RelativeLayout rlTemp,
      HorizontalScrollView scrollType, ImageView tvAddPlan,
      TextView tvAlbumName, TextView tvAlbumSubscribe,
      TextView tvAuthor, TextView tvPayFlag) {
    this.rootView = rootView;
    this.addCollect = addCollect;
    this.ivAdventure = ivAdventure;
    this.ivAlbum = ivAlbum;
    this.ivFreed = ivFreed;
    this.ivOpenVipMore = ivOpenVipMore;
    this.ivOpenVipSingle = ivOpenVipSingle;
    this.ivStart = ivStart;
    this.ivVip = ivVip;
    this.layoutBottom = layoutBottom;
    this.layoutIntro = layoutIntro;
    this.layoutShadow = layoutShadow;
    this.llAlbumType = llAlbumType;
    this.llAuthor = llAuthor;
    this.llTopContainer = llTopContainer;
    this.partRecycleview = partRecycleview;
    this.rlItem = rlItem;
    this.rlOpenVip = rlOpenVip;
    this.rlTemp = rlTemp;
    this.scrollType = scrollType;
    this.tvAddPlan = tvAddPlan;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumSubscribe = tvAlbumSubscribe;
    this.tvAuthor = tvAuthor;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlbum2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbum2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlbum2Binding bind(View rootView) {
    // Optional lookups such as this one pass the id directly and leave id untouched, so they can
    // never be named in the missing-view message.
    TextView addCollect = ViewBindings.findChildViewById(rootView, R.id.add_collect);
    int id;
    // Required views are checked in field order, and the first null breaks out with id set to that
    // view's id. For example, a layout lacking both iv_freed and tv_author reports only iv_freed.
    missingId: {
      id = R.id.iv_adventure;
      View ivAdventure = ViewBindings.findChildViewById(rootView, id);
      if (ivAdventure == null) {
        break missingId;
      }
      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }
      id = R.id.iv_freed;
      ImageView ivFreed = ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }
      id = R.id.iv_open_vip_more;
      View ivOpenVipMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVipMore == null) {
        break missingId;
      }
      id = R.id.iv_open_vip_single;
      View ivOpenVipSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVipSingle == null) {
        break missingId;
      }
      id = R.id.iv_start;
      View ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }
      // ivVip may be null; execution goes on to layout_bottom either way.
      ImageView ivVip = ViewBindings.findChildViewById(rootView, R.id.iv_vip);
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // layoutIntro and layoutShadow are optional, so a layout without them still binds.
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, R.id.layout_intro);
      FrameLayout layoutShadow = ViewBindings.findChildViewById(rootView, R.id.layout_shadow);
      id = R.id.ll_album_type;
      LinearLayout llAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumType == null) {
        break missingId;
      }
      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, R.id.ll_top_container);
      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (partRecycleview == null) {
        break missingId;
      }
      // rlItem is the project's ShadowFrameLayout and may be null.
      ShadowFrameLayout rlItem = ViewBindings.findChildViewById(rootView, R.id.rl_item);
      id = R.id.rl_open_vip;
      View rlOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenVip == null) {
        break missingId;
      }
      id = R.id.rl_temp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }
      id = R.id.scroll_type;
      HorizontalScrollView scrollType = ViewBindings.findChildViewById(rootView, id);
      if (scrollType == null) {
        break missingId;
      }
      // tvAddPlan may be null; the four TextViews after it are required.
      ImageView tvAddPlan = ViewBindings.findChildViewById(rootView, R.id.tv_add_plan);
      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }
      id = R.id.tv_album_subscribe;
      TextView tvAlbumSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSubscribe == null) {
        break missingId;
      }
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }
      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }
      // Reached only after all seventeen required views were found. The seven optional ones are
      // passed as found, possibly null, and the root cast requires a LinearLayout.
      return new ActivityAlbum2Binding((LinearLayout) rootView, addCollect, ivAdventure, ivAlbum,
          ivFreed, ivOpenVipMore, ivOpenVipSingle, ivStart, ivVip, layoutBottom, layoutIntro,
          layoutShadow, llAlbumType, llAuthor, llTopContainer, partRecycleview, rlItem, rlOpenVip,
          rlTemp, scrollType, tvAddPlan, tvAlbumName, tvAlbumSubscribe, tvAuthor, tvPayFlag);
    }
    // getResourceName maps the last required id tried to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
