/*
 * Binds the activity_ebook_chinese_words layout. inflate produces the view tree, and bind resolves
 * eleven required views, among them a CustomWordJzvdStd player and three TextViews, into the
 * fields of a single immutable object rooted at a ConstraintLayout. Every lookup is mandatory, so
 * the first ID not found ends binding with a NullPointerException naming that resource.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomWordJzvdStd;

public final class ActivityEbookChineseWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  /**
   * Typed as the custom player class, so the view under the jzvdStd ID must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomWordJzvdStd jzvdStd;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewPage;

  /**
   * Declared as a RelativeLayout, so bind's lookup must find a RelativeLayout under the viewpager
   * ID.
   */
  @NonNull
  public final RelativeLayout viewpager;

  /**
   * Called only from bind, with arguments in field order.
   */
  private ActivityEbookChineseWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull ImageView ivBg, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull CustomWordJzvdStd jzvdStd, @NonNull TextView tvPage,
      @NonNull TextView tvPageTotal, @NonNull TextView tvSplit, @NonNull View viewBorder,
      @NonNull View viewPage, @NonNull RelativeLayout viewpager) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.jzvdStd = jzvdStd;
    this.tvPage = tvPage;
    this.tvPageTotal = tvPageTotal;
    this.tvSplit = tvSplit;
    this.viewBorder = viewBorder;
    this.viewPage = viewPage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookChineseWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which gives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookChineseWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root, which bind expects; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_ebook_chinese_words, parent, false);
    // A true flag needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookChineseWordsBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the failure path can name it.
    int id;
    // Breaking out of this block on any missing view skips the constructor call and reaches the
    // exception.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      // This resource ID keeps the camel-case form of its view's name, unlike the snake_case IDs
      // around it, and the field name matches it exactly.
      id = R.id.jzvdStd;
      CustomWordJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.view_page;
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RelativeLayout viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views. The root cast requires the layout's root
      // to be a ConstraintLayout.
      return new ActivityEbookChineseWordsBinding((ConstraintLayout) rootView, icBack, ivBg, ivNext,
          ivPre, jzvdStd, tvPage, tvPageTotal, tvSplit, viewBorder, viewPage, viewpager);
    }
    // getResourceName gives the package-qualified name of the last ID tried, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
