/*
 * Inflates or binds the practice-screen layout and returns typed references to twenty-six of its
 * views, one of which is the root itself. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, casts it to its declared widget type, and calls the private
 * constructor only when every lookup succeeds. The object keeps nothing but final view references,
 * so it is valid only for the view tree it was bound to. A failed lookup stops at the first absent
 * id and throws an exception naming that id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.FlowLayout;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIntreadWriterPracticeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the same object is also exposed as layoutAll.
   */
  private final RelativeLayout rootView;

  public final ImageView ivAnimStar1;

  public final ImageView ivAnimStar2;

  public final ImageView ivAnimStar3;

  public final ImageView ivBg;

  public final ImageView ivDubbBg;

  public final ImageView ivEvaluator;

  public final ImageView ivNext;

  public final ImageView ivPre;

  public final ImageView ivStar1;

  public final ImageView ivStar2;

  public final ImageView ivStar3;

  public final ImageView ivUser;

  public final ImageView ivVoice;

  /**
   * Not looked up by id: bind stores the root itself here, so layoutAll and getRoot() always refer
   * to the same RelativeLayout.
   */
  public final RelativeLayout layoutAll;

  /**
   * Typed as the app's FlowLayout and cast to it in bind, so a different widget class under
   * layout_bottom fails with ClassCastException rather than the missing-view error.
   */
  public final FlowLayout layoutBottom;

  public final RelativeLayout layoutContainer;

  public final LinearLayout layoutContent;

  public final RelativeLayout layoutProgress;

  public final RelativeLayout layoutRecordBottom;

  public final LinearLayout layoutScore;

  public final LinearLayout layoutTitle;

  public final RelativeLayout layoutTop;

  public final RelativeLayout layoutUser;

  public final ScrollView scrollview;

  /**
   * Cast to CircularProgressView in bind the same way as layoutBottom, so the layout must use that
   * class under time_progress.
   */
  public final CircularProgressView timeProgress;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private FragmentIntreadWriterPracticeBinding(RelativeLayout rootView,
      ImageView ivAnimStar1, ImageView ivAnimStar2,
      ImageView ivAnimStar3, ImageView ivBg, ImageView ivDubbBg,
      ImageView ivEvaluator, ImageView ivNext, ImageView ivPre,
      ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
      ImageView ivUser, ImageView ivVoice, RelativeLayout layoutAll,
      FlowLayout layoutBottom, RelativeLayout layoutContainer,
      LinearLayout layoutContent, RelativeLayout layoutProgress,
      RelativeLayout layoutRecordBottom, LinearLayout layoutScore,
      LinearLayout layoutTitle, RelativeLayout layoutTop,
      RelativeLayout layoutUser, ScrollView scrollview,
      CircularProgressView timeProgress, TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnimStar1 = ivAnimStar1;
    this.ivAnimStar2 = ivAnimStar2;
    this.ivAnimStar3 = ivAnimStar3;
    this.ivBg = ivBg;
    this.ivDubbBg = ivDubbBg;
    this.ivEvaluator = ivEvaluator;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivUser = ivUser;
    this.ivVoice = ivVoice;
    this.layoutAll = layoutAll;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutProgress = layoutProgress;
    this.layoutRecordBottom = layoutRecordBottom;
    this.layoutScore = layoutScore;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.layoutUser = layoutUser;
    this.scrollview = scrollview;
    this.timeProgress = timeProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static FragmentIntreadWriterPracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIntreadWriterPracticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than parent;
    // parent still supplies layout params, and bind can run on the root.
    View root = inflater.inflate(R.layout.fragment_intread_writer_practice, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated and does not inflate anything itself.
   */
  public static FragmentIntreadWriterPracticeBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just tried, so the
    // code after the block knows which view is missing. Example: if iv_anim_star1 and
    // iv_anim_star2 are found but iv_anim_star3 is not, id is R.id.iv_anim_star3 on exit, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.iv_anim_star1;
      // findChildViewById searches below rootView. A view of the wrong class under the right id
      // fails on the cast with ClassCastException instead of breaking out.
      ImageView ivAnimStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimStar1 == null) {
        break missingId;
      }

      id = R.id.iv_anim_star2;
      ImageView ivAnimStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimStar2 == null) {
        break missingId;
      }

      id = R.id.iv_anim_star3;
      ImageView ivAnimStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimStar3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dubb_bg;
      ImageView ivDubbBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDubbBg == null) {
        break missingId;
      }

      id = R.id.iv_evaluator;
      ImageView ivEvaluator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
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

      id = R.id.iv_user;
      ImageView ivUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root stands in for layoutAll without an id lookup; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.layout_bottom;
      FlowLayout layoutBottom = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_record_bottom;
      RelativeLayout layoutRecordBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordBottom == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_user;
      RelativeLayout layoutUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CircularProgressView timeProgress = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutAll is passed twice, as rootView and as the layoutAll field, so both fields point to
      // the same view.
      return new FragmentIntreadWriterPracticeBinding(layoutAll, ivAnimStar1,
          ivAnimStar2, ivAnimStar3, ivBg, ivDubbBg, ivEvaluator, ivNext, ivPre, ivStar1, ivStar2,
          ivStar3, ivUser, ivVoice, layoutAll, layoutBottom, layoutContainer, layoutContent,
          layoutProgress, layoutRecordBottom, layoutScore, layoutTitle, layoutTop, layoutUser,
          scrollview, timeProgress, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it crashes the caller unless caught; the views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
