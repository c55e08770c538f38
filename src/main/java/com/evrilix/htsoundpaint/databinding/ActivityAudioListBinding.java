/*
 * Binds R.layout.activity_audio_list into a RelativeLayout root. bind resolves twenty children:
 * seventeen are required and break to an exception on null. ivVip, layoutRight and rlContainer are
 * stored exactly as found and may be null, so code that reads them must check first. Several
 * fields are typed only as View, and ivScale is a zoomable PhotoView from the chrisbanes library.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView audioRecyclerview;

  /**
   * Typed as a plain View, like ivAdventure, ivOpenVipMore, ivOpenVipSingle, ivStart and
   * rlOpenVip. bind checks only that the view is present, and callers get only View methods unless
   * they cast.
   */
  @NonNull
  public final View imgBlock;

  @NonNull
  public final View ivAdventure;

  @NonNull
  public final ImageView ivAlbumAudio;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final View ivOpenVipMore;

  @NonNull
  public final View ivOpenVipSingle;

  /**
   * PhotoView is an ImageView subclass. The view with id iv_scale must be a PhotoView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivScale;

  @NonNull
  public final View ivStart;

  /**
   * Null when iv_vip is not present in the inflated layout. bind still succeeds in that case, so
   * each use needs a null check.
   */
  @Nullable
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Null when layout_right is absent from the inflated tree. It has no lookup check, unlike the
   * required views.
   */
  @Nullable
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout llAudioType;

  /**
   * Null when rl_container is absent. This is the last of the three views that bind allows to be
   * missing.
   */
  @Nullable
  public final RelativeLayout rlContainer;

  @NonNull
  public final View rlOpenVip;

  /**
   * Typed ImageView, so the view with id tv_add_plan must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvAddPlan;

  @NonNull
  public final TextView tvAudioAuthor;

  @NonNull
  public final TextView tvAudioDes;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvPayFlag;

  /**
   * Accepts null only for ivVip, layoutRight and rlContainer. Every other argument comes from a
   * lookup that bind has already checked for null.
   */
  private ActivityAudioListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView audioRecyclerview, @NonNull View imgBlock, @NonNull View ivAdventure,
      @NonNull ImageView ivAlbumAudio, @NonNull ImageView ivFree, @NonNull View ivOpenVipMore,
      @NonNull View ivOpenVipSingle, @NonNull PhotoView ivScale, @NonNull View ivStart,
      @Nullable ImageView ivVip, @NonNull LinearLayout layoutBottom,
      @Nullable LinearLayout layoutRight, @NonNull LinearLayout llAudioType,
      @Nullable RelativeLayout rlContainer, @NonNull View rlOpenVip, @NonNull ImageView tvAddPlan,
      @NonNull TextView tvAudioAuthor, @NonNull TextView tvAudioDes, @NonNull TextView tvAudioName,
      @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.audioRecyclerview = audioRecyclerview;
    this.imgBlock = imgBlock;
    this.ivAdventure = ivAdventure;
    this.ivAlbumAudio = ivAlbumAudio;
    this.ivFree = ivFree;
    this.ivOpenVipMore = ivOpenVipMore;
    this.ivOpenVipSingle = ivOpenVipSingle;
    this.ivScale = ivScale;
    this.ivStart = ivStart;
    this.ivVip = ivVip;
    this.layoutBottom = layoutBottom;
    this.layoutRight = layoutRight;
    this.llAudioType = llAudioType;
    this.rlContainer = rlContainer;
    this.rlOpenVip = rlOpenVip;
    this.tvAddPlan = tvAddPlan;
    this.tvAudioAuthor = tvAudioAuthor;
    this.tvAudioDes = tvAudioDes;
    this.tvAudioName = tvAudioName;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's XML layout attributes get no parent from which to build
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below attaches the root and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id; ivVip, layoutRight and
    // rlContainer are optional.
    int id;
    // Worked cases: with iv_vip absent and everything else present, the binding is built with
    // ivVip null. With tv_audio_des absent, the earlier lookups succeed, id is R.id.tv_audio_des
    // when the break happens, and the message names it.
    missingId: {
      id = R.id.audio_recyclerview;
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_block;
      View imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_adventure;
      View ivAdventure = ViewBindings.findChildViewById(rootView, id);
      if (ivAdventure == null) {
        break missingId;
      }

      id = R.id.iv_album_audio;
      ImageView ivAlbumAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumAudio == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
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

      id = R.id.iv_scale;
      PhotoView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_start;
      View ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // There is no null check, so a missing iv_vip leaves ivVip null and bind carries on. The
      // next required lookup overwrites id before any break can happen, so an error never names
      // iv_vip.
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Optional like ivVip. A null result is kept, and id is overwritten by the ll_audio_type
      // lookup that follows.
      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_audio_type;
      LinearLayout llAudioType = ViewBindings.findChildViewById(rootView, id);
      if (llAudioType == null) {
        break missingId;
      }

      // Optional. A missing rl_container leaves rlContainer null, and id moves on to rl_open_vip
      // before any break.
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_open_vip;
      View rlOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_add_plan;
      ImageView tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_audio_author;
      TextView tvAudioAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAuthor == null) {
        break missingId;
      }

      id = R.id.tv_audio_des;
      TextView tvAudioDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDes == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The three
      // optional arguments are passed through even when null.
      return new ActivityAudioListBinding((RelativeLayout) rootView, audioRecyclerview, imgBlock,
          ivAdventure, ivAlbumAudio, ivFree, ivOpenVipMore, ivOpenVipSingle, ivScale, ivStart, ivVip,
          layoutBottom, layoutRight, llAudioType, rlContainer, rlOpenVip, tvAddPlan, tvAudioAuthor,
          tvAudioDes, tvAudioName, tvPayFlag);
    }
    // Reached only through a break placed right after a required lookup, so id names that view and
    // never one of the optional ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
