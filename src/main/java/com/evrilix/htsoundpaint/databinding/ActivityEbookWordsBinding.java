/*
 * Holds typed references to the nine children of the activity_ebook_words layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and delegate to bind. bind finds
 * each child by ID in a fixed order and throws on the first absent one. When every child is found,
 * bind builds the instance through the private constructor, so each field is non-null once built.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEbookWordsBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so that view must itself be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView icBack;

  public final ImageView ivBg;

  public final ImageView ivNext;

  public final ImageView ivPre;

  public final TextView tvPage;

  public final TextView tvPageTotal;

  public final TextView tvSplit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View viewPage;

  public final BannerViewPager viewpager;

  /**
   * Private; bind is the only caller and passes the nine views in field order.
   */
  private ActivityEbookWordsBinding(ConstraintLayout rootView, ImageView icBack,
      ImageView ivBg, ImageView ivNext, ImageView ivPre,
      TextView tvPage, TextView tvPageTotal, TextView tvSplit,
      View viewPage, BannerViewPager viewpager) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.tvPage = tvPage;
    this.tvPageTotal = tvPageTotal;
    this.tvSplit = tvSplit;
    this.viewPage = viewPage;
    this.viewpager = viewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEbookWordsBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityEbookWordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView then attaches the
    // root once when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_ebook_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEbookWordsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break lands after this block with id holding the failed lookup; for example, if iv_next
    // and tv_split are both absent, the walk stops at iv_next and only that ID is reported.
    missingId: {
      id = R.id.ic_back;
      // A view found under this ID but of another class causes ClassCastException here rather than
      // the missing-view error.
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tv_page;
      TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_total;
      TextView tvPageTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.view_page;
      // No cast, so any view class carrying this ID is accepted.
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewpager = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so the constructor never receives null.
      return new ActivityEbookWordsBinding((ConstraintLayout) rootView, icBack, ivBg, ivNext, ivPre,
          tvPage, tvPageTotal, tvSplit, viewPage, viewpager);
    }
    // Resolves the numeric ID to its resource name for the message; an ID these Resources do not
    // know would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
