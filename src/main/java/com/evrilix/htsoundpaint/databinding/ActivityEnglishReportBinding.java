/*
 * Binds the activity_english_report layout, whose root is a FrameLayout, to 38 typed child fields:
 * twelve images, nine containers of three layout types, and seventeen text views. Both inflate
 * overloads hand the inflated root to bind. bind searches under it for every id in turn and
 * constructs the binding only when all are found. If one is absent, bind throws a
 * NullPointerException naming the first missing id, so a partly wired binding is never returned.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnglishReportBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. Unlike the children, it is not found by id but cast
   * directly from the view passed to bind.
   */
  private final FrameLayout rootView;

  /**
   * Each public field is final and assigned once by the private constructor, so after bind returns
   * none of them is null and none can be reassigned.
   */
  public final ImageView ivBack;

  public final ImageView ivPic;

  public final ImageView ivPicBg1;

  public final ImageView ivPicBg2;

  public final ImageView ivPicBg3;

  public final ImageView ivPlay;

  public final ImageView ivShare;

  public final ImageView ivStar1;

  public final ImageView ivStar2;

  public final ImageView ivStar3;

  public final ImageView ivTitle1;

  public final ImageView ivTitle2;

  public final LinearLayout layoutLabel1;

  public final LinearLayout layoutLabel2;

  public final LinearLayout layoutLabel3;

  public final LinearLayout layoutLabel4;

  public final LinearLayout layoutLabel5;

  public final LinearLayout layoutLabel6;

  /**
   * The left, picture and right containers have three different types, RelativeLayout, FrameLayout
   * and LinearLayout, and bind casts each to its own type. Changing a container's type in the
   * layout without changing its field makes bind throw ClassCastException.
   */
  public final RelativeLayout layoutLeft;

  public final FrameLayout layoutPic;

  public final LinearLayout layoutRight;

  public final TextView tvCurrentExpression;

  public final TextView tvCurrentPhrase;

  public final TextView tvCurrentWords;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  public final TextView tvLabel3;

  /**
   * Looked up with the id tv_label_4, unlike tv_label1 to tv_label3, so a failure for this view
   * reports tv_label_4.
   */
  public final TextView tvLabel4;

  public final TextView tvTop;

  public final TextView tvTotalExpression;

  public final TextView tvTotalPhrase;

  public final TextView tvTotalWords;

  public final TextView tvUnit1;

  public final TextView tvUnit2;

  public final TextView tvUnit3;

  public final TextView tvUnit4;

  public final TextView tvUnit5;

  public final TextView tvUnit6;

  /**
   * Private; the parameter order must match the argument list in bind exactly. Twelve ImageViews
   * come in a row here, so swapping two would still compile and silently bind the wrong views.
   */
  private ActivityEnglishReportBinding(FrameLayout rootView, ImageView ivBack,
      ImageView ivPic, ImageView ivPicBg1, ImageView ivPicBg2,
      ImageView ivPicBg3, ImageView ivPlay, ImageView ivShare,
      ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
      ImageView ivTitle1, ImageView ivTitle2,
      LinearLayout layoutLabel1, LinearLayout layoutLabel2,
      LinearLayout layoutLabel3, LinearLayout layoutLabel4,
      LinearLayout layoutLabel5, LinearLayout layoutLabel6,
      RelativeLayout layoutLeft, FrameLayout layoutPic,
      LinearLayout layoutRight, TextView tvCurrentExpression,
      TextView tvCurrentPhrase, TextView tvCurrentWords,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLabel4, TextView tvTop, TextView tvTotalExpression,
      TextView tvTotalPhrase, TextView tvTotalWords, TextView tvUnit1,
      TextView tvUnit2, TextView tvUnit3, TextView tvUnit4,
      TextView tvUnit5, TextView tvUnit6) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPicBg1 = ivPicBg1;
    this.ivPicBg2 = ivPicBg2;
    this.ivPicBg3 = ivPicBg3;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.layoutLabel1 = layoutLabel1;
    this.layoutLabel2 = layoutLabel2;
    this.layoutLabel3 = layoutLabel3;
    this.layoutLabel4 = layoutLabel4;
    this.layoutLabel5 = layoutLabel5;
    this.layoutLabel6 = layoutLabel6;
    this.layoutLeft = layoutLeft;
    this.layoutPic = layoutPic;
    this.layoutRight = layoutRight;
    this.tvCurrentExpression = tvCurrentExpression;
    this.tvCurrentPhrase = tvCurrentPhrase;
    this.tvCurrentWords = tvCurrentWords;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvTop = tvTop;
    this.tvTotalExpression = tvTotalExpression;
    this.tvTotalPhrase = tvTotalPhrase;
    this.tvTotalWords = tvTotalWords;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvUnit6 = tvUnit6;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityEnglishReportBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  public static ActivityEnglishReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot true it would return parent, and
    // bind would search the wrong view. The parent is still supplied so the root gets matching
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_english_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEnglishReportBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with one break. Since id
    // is reassigned before each lookup, it holds the failing view's id on exit. Lookups run top to
    // bottom, so with both iv_pic_bg2 and tv_top absent the exception names iv_pic_bg2.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views below rootView, not rootView itself. The cast throws
      // ClassCastException, not this method's NullPointerException, when the id exists on a
      // different view type.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg1;
      ImageView ivPicBg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg2;
      ImageView ivPicBg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_bg3;
      ImageView ivPicBg3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg3 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_title1;
      ImageView ivTitle1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.layout_label1;
      LinearLayout layoutLabel1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel1 == null) {
        break missingId;
      }

      id = R.id.layout_label2;
      LinearLayout layoutLabel2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel2 == null) {
        break missingId;
      }

      id = R.id.layout_label3;
      LinearLayout layoutLabel3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel3 == null) {
        break missingId;
      }

      id = R.id.layout_label4;
      LinearLayout layoutLabel4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel4 == null) {
        break missingId;
      }

      id = R.id.layout_label5;
      LinearLayout layoutLabel5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel5 == null) {
        break missingId;
      }

      id = R.id.layout_label6;
      LinearLayout layoutLabel6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel6 == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      FrameLayout layoutPic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_current_expression;
      TextView tvCurrentExpression = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExpression == null) {
        break missingId;
      }

      id = R.id.tv_current_phrase;
      TextView tvCurrentPhrase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhrase == null) {
        break missingId;
      }

      id = R.id.tv_current_words;
      TextView tvCurrentWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWords == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView tvLabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_total_expression;
      TextView tvTotalExpression = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpression == null) {
        break missingId;
      }

      id = R.id.tv_total_phrase;
      TextView tvTotalPhrase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPhrase == null) {
        break missingId;
      }

      id = R.id.tv_total_words;
      TextView tvTotalWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWords == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit4;
      TextView tvUnit4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_unit5;
      TextView tvUnit5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit5 == null) {
        break missingId;
      }

      id = R.id.tv_unit6;
      TextView tvUnit6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView to FrameLayout throws
      // ClassCastException if the layout root has another type.
      return new ActivityEnglishReportBinding((FrameLayout) rootView, ivBack, ivPic, ivPicBg1,
          ivPicBg2, ivPicBg3, ivPlay, ivShare, ivStar1, ivStar2, ivStar3, ivTitle1, ivTitle2,
          layoutLabel1, layoutLabel2, layoutLabel3, layoutLabel4, layoutLabel5, layoutLabel6,
          layoutLeft, layoutPic, layoutRight, tvCurrentExpression, tvCurrentPhrase, tvCurrentWords,
          tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvTop, tvTotalExpression, tvTotalPhrase,
          tvTotalWords, tvUnit1, tvUnit2, tvUnit3, tvUnit4, tvUnit5, tvUnit6);
    }
    // Reached only after a break. The name takes the form package:type/entry, e.g. a missing
    // tv_top gives "Missing required view with ID: com.evrilix.htsoundpaint:id/tv_top".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so code that wants to handle a layout mismatch
    // must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
