/*
 * Binds the activity_zb_brand_zone layout, a RelativeLayout root, to one final field per required
 * child. inflate builds the tree and hands it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one absent. On success it passes all views to the private
 * constructor. On failure the id variable, set before each lookup, still holds the missing id, and
 * that id's resource name goes into the exception message. Callers use getRoot for the content
 * view and the public fields for individual widgets.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists. The
 * views belong to the inflated tree, and the binding only keeps references to them.
 */
public final class ActivityZbBrandZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView icCollect;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final LinearLayout llAudioTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Typed as plain View, so only View methods are available here. The lookup accepts whatever
   * widget the layout puts under tv_add_plan.
   */
  @NonNull
  public final View tvAddPlan;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  @NonNull
  public final TextView tvTabThrid;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup assigns into this custom pager type, so the layout must place a
   * NoScrollAnimViewPager, or a subclass, under the viewpager id, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final NoScrollAnimViewPager viewpager;

  private ActivityZbBrandZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView icCollect, @NonNull ImageView icShare,
      @NonNull ImageView ivAnimation, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout layoutText,
      @NonNull LinearLayout llAudioTitle, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTab, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout topLayout,
      @NonNull View tvAddPlan, @NonNull TextView tvBuy, @NonNull TextView tvDesc,
      @NonNull TextView tvStart, @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond,
      @NonNull TextView tvTabThrid, @NonNull TextView tvTitle,
      @NonNull NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.icCollect = icCollect;
    this.icShare = icShare;
    this.ivAnimation = ivAnimation;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.layoutButton = layoutButton;
    this.layoutText = layoutText;
    this.llAudioTitle = llAudioTitle;
    this.llContainer = llContainer;
    this.llTab = llTab;
    this.rlTitle = rlTitle;
    this.topLayout = topLayout;
    this.tvAddPlan = tvAddPlan;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvStart = tvStart;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThrid = tvTabThrid;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same RelativeLayout that bind received and cast; this is the view to hand to
   * setContentView or to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZbBrandZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent, which may be null, only supplies layout params. With it
   * true, the view is added by hand after inflation, so parent must then be non-null.
   */
  @NonNull
  public static ActivityZbBrandZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false, so the returned root is the inflated RelativeLayout
    // itself, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_zb_brand_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZbBrandZoneBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below.
    // Without it each check would need its own throw.
    missingId: {
      // Lookups run in declaration order. If, say, both bottom_layout and tv_title are absent,
      // only bottom_layout is reported because the block exits on the first null.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ic_collect;
      ImageView icCollect = ViewBindings.findChildViewById(rootView, id);
      if (icCollect == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.iv_animation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_text;
      RelativeLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.ll_audio_title;
      LinearLayout llAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTitle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // A null here means no child with this id exists under rootView. A child of another type
      // instead fails the assignment with ClassCastException, which is different from the
      // missing-view error.
      id = R.id.tv_add_plan;
      View tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tab_first;
      TextView tvTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_tab_thrid;
      TextView tvTabThrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTabThrid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a RelativeLayout,
      // even though every child was found.
      return new ActivityZbBrandZoneBinding((RelativeLayout) rootView, bottomLayout, icCollect,
          icShare, ivAnimation, ivBack, ivBg, layoutButton, layoutText, llAudioTitle, llContainer,
          llTab, rlTitle, topLayout, tvAddPlan, tvBuy, tvDesc, tvStart, tvTabFirst, tvTabSecond,
          tvTabThrid, tvTitle, viewpager);
    }
    // Reached only by a break, so id is the id of the lookup that returned null. For example, a
    // missing iv_back yields a message ending in the full name of the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
