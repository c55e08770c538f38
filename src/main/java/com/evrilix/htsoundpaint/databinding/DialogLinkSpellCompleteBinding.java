/*
 * Gives typed access to the views of the dialog_link_spell_complete layout, including an
 * SVGAImageView from the svgaplayer library among plain image, text and layout views. inflate
 * creates the layout and defers to bind. bind resolves twelve references in a fixed sequence,
 * eleven by id lookup plus the root itself, and throws on the first id it cannot find. The holder
 * is immutable once built, and getRoot returns the top RelativeLayout that is also stored as
 * rlItem.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogLinkSpellCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLizi;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * Typed as SVGAImageView, so bind's assignment fails with ClassCastException if the layout puts
   * a plain ImageView under iv_svga.
   */
  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutLizi;

  @NonNull
  public final LinearLayout layoutStar1;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching children.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvStarCountTotal;

  private DialogLinkSpellCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLizi, @NonNull ImageView ivStar, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull SVGAImageView ivSvga,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutLizi,
      @NonNull LinearLayout layoutStar1, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlStar, @NonNull TextView tvStarCount,
      @NonNull TextView tvStarCountTotal) {
    this.rootView = rootView;
    this.ivLizi = ivLizi;
    this.ivStar = ivStar;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivSvga = ivSvga;
    this.layoutContent = layoutContent;
    this.layoutLizi = layoutLizi;
    this.layoutStar1 = layoutStar1;
    this.rlItem = rlItem;
    this.rlStar = rlStar;
    this.tvStarCount = tvStarCount;
    this.tvStarCountTotal = tvStarCountTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached and without a parent container.
   */
  @NonNull
  public static DialogLinkSpellCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkSpellCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_link_spell_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkSpellCompleteBinding bind(@NonNull View rootView) {
    // Holds the id being searched; on a failed lookup it is left at that id for the error message.
    int id;
    missingId: {
      id = R.id.iv_lizi;
      ImageView ivLizi = ViewBindings.findChildViewById(rootView, id);
      if (ivLizi == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      // This lookup must succeed before any of the layout and text views are tried, so a missing
      // iv_svga is reported ahead of them.
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_lizi;
      RelativeLayout layoutLizi = ViewBindings.findChildViewById(rootView, id);
      if (layoutLizi == null) {
        break missingId;
      }

      id = R.id.layout_star1;
      LinearLayout layoutStar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar1 == null) {
        break missingId;
      }

      // Cannot be missing, so no break follows; a non-RelativeLayout root throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_star_count_total;
      TextView tvStarCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCountTotal == null) {
        break missingId;
      }

      // rootView is cast again here for the private rootView field; it is the same object already
      // stored in rlItem.
      return new DialogLinkSpellCompleteBinding((RelativeLayout) rootView, ivLizi, ivStar, ivStar2,
          ivStar3, ivSvga, layoutContent, layoutLizi, layoutStar1, rlItem, rlStar, tvStarCount,
          tvStarCountTotal);
    }
    // Example: if iv_lizi and iv_star resolve but iv_star2 does not, the break leaves id at
    // R.id.iv_star2 and the exception names it; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
