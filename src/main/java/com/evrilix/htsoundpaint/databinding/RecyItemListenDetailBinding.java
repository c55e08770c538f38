/*
 * Wraps one inflated listen-detail item layout and gives typed references to its child views, so
 * callers read fields instead of looking views up by id. Callers get an instance from inflate,
 * which inflates the layout resource and then calls bind, or from bind directly on a view that is
 * already inflated. bind resolves every child once and returns an immutable holder through the
 * private constructor. If a required child is absent, it throws a NullPointerException naming the
 * first one it could not find. Five fields are nullable because their lookups are never checked;
 * every other field is non-null once bind returns.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;

public final class RecyItemListenDetailBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and the same object is stored again as
   * layoutItem.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Layer advertLayout;

  /**
   * Nullable because bind looks up guide_center without a check, so code using this field must
   * test for null first.
   */
  @Nullable
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCloaseAdvert;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final Layer layoutAlbum;

  /**
   * Same object as the root view: bind passes rootView into both the root slot and this one, with
   * no separate id lookup.
   */
  @NonNull
  public final View layoutItem;

  /**
   * Optional like guideCenter; bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final ConstraintLayout rlPadItem;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final SrtView srtView;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordZm;

  @NonNull
  public final View viewBottom;

  /**
   * One of three unchecked spacer lookups, along with viewSpaceLeft1 and viewSpaceRight1 below; it
   * is null when the inflated tree has no view with that id.
   */
  @Nullable
  public final View viewBottomSpace;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  @Nullable
  public final View viewSpaceLeft1;

  @Nullable
  public final View viewSpaceRight1;

  @NonNull
  public final View viewSrt;

  /**
   * Only bind calls this constructor, and it copies each argument into its field without checks,
   * so non-nullness depends on bind's checks rather than on anything here.
   */
  private RecyItemListenDetailBinding(@NonNull View rootView, @NonNull Layer advertLayout,
      @Nullable Guideline guideCenter, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView ivAdvert,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCloaseAdvert, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCover, @NonNull ImageView ivList, @NonNull ImageView ivShare,
      @NonNull ImageView ivSpeed, @NonNull ImageView ivTiming, @NonNull Layer layoutAlbum,
      @NonNull View layoutItem, @Nullable ConstraintLayout rlPadItem, @NonNull SeekBar sbAudio,
      @NonNull SrtView srtView, @NonNull TextView tvAllTime, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvIntro, @NonNull TextView tvTitle, @NonNull TextView tvWordZm,
      @NonNull View viewBottom, @Nullable View viewBottomSpace, @NonNull View viewSpace,
      @NonNull View viewSpace2, @NonNull View viewSpace3, @Nullable View viewSpaceLeft1,
      @Nullable View viewSpaceRight1, @NonNull View viewSrt) {
    this.rootView = rootView;
    this.advertLayout = advertLayout;
    this.guideCenter = guideCenter;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.ivAdvert = ivAdvert;
    this.ivArrow = ivArrow;
    this.ivCloaseAdvert = ivCloaseAdvert;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivList = ivList;
    this.ivShare = ivShare;
    this.ivSpeed = ivSpeed;
    this.ivTiming = ivTiming;
    this.layoutAlbum = layoutAlbum;
    this.layoutItem = layoutItem;
    this.rlPadItem = rlPadItem;
    this.sbAudio = sbAudio;
    this.srtView = srtView;
    this.tvAllTime = tvAllTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
    this.tvWordZm = tvWordZm;
    this.viewBottom = viewBottom;
    this.viewBottomSpace = viewBottomSpace;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpaceLeft1 = viewSpaceLeft1;
    this.viewSpaceRight1 = viewSpaceRight1;
    this.viewSrt = viewSrt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Resolves each child id under rootView in a fixed order. Each required view first assigns id
   * and then breaks out on null; optional views are looked up without touching id. For example, if
   * iv_cover is absent, the lookups from advert_layout through iv_collect succeed, id is set to
   * R.id.iv_cover, the null check breaks, and the thrown message ends with that view's resource
   * name.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static RecyItemListenDetailBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported after the block.
    int id;
    // Labeled block: a break skips the return at its end and lands on the error path after it, so
    // that path is reached only when a required view is missing.
    missingId: {
      id = R.id.advert_layout;
      Layer advertLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertLayout == null) {
        break missingId;
      }

      // Optional lookup with no id assignment and no break, so a missing guide_center yields a
      // null field instead of an exception, and id still holds the last required id.
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, R.id.guide_center);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_advert;
      ImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cloase_advert;
      ImageView ivCloaseAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloaseAdvert == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_timing;
      ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.layout_album;
      Layer layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      // Optional like guide_center; because id is left alone, its place between layout_album and
      // sb_audio has no effect on error reporting.
      ConstraintLayout rlPadItem = ViewBindings.findChildViewById(rootView, R.id.rl_pad_item);

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      // SrtView is a class from the app's own audio module; it is found and null-checked the same
      // way as the platform widgets.
      id = R.id.srtView;
      SrtView srtView = ViewBindings.findChildViewById(rootView, id);
      if (srtView == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_zm;
      TextView tvWordZm = ViewBindings.findChildViewById(rootView, id);
      if (tvWordZm == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      View viewBottomSpace = ViewBindings.findChildViewById(rootView, R.id.view_bottom_space);

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // This spacer and the one below are optional like view_bottom_space, so either can be null
      // without ending the bind.
      View viewSpaceLeft1 = ViewBindings.findChildViewById(rootView, R.id.view_space_left1);

      View viewSpaceRight1 = ViewBindings.findChildViewById(rootView, R.id.view_space_right1);

      // Last required check; reaching the return below means every non-null field was found.
      id = R.id.view_srt;
      View viewSrt = ViewBindings.findChildViewById(rootView, id);
      if (viewSrt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as layoutItem, so both fields
      // refer to the same view.
      return new RecyItemListenDetailBinding((View) rootView, advertLayout, guideCenter, guideline1,
          guideline2, guideline3, guideline4, guideline5, guideline6, guideline7, ivAdvert, ivArrow,
          ivCloaseAdvert, ivCollect, ivCover, ivList, ivShare, ivSpeed, ivTiming, layoutAlbum,
          rootView, rlPadItem, sbAudio, srtView, tvAllTime, tvCurrentTime, tvIntro, tvTitle,
          tvWordZm, viewBottom, viewBottomSpace, viewSpace, viewSpace2, viewSpace3, viewSpaceLeft1,
          viewSpaceRight1, viewSrt);
    }
    // Reached only through a break, when id holds the required id whose lookup failed;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and nothing attached, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static RecyItemListenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemListenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root itself is returned; passing parent still
    // lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.recy_item_listen_detail, parent, false);
    // Attaching is done by hand here, so a true attachToParent needs a non-null parent for addView
    // to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }
}
