/*
 * Binds the activity_link_wordpower layout: a RelativeLayout root with two FlowLayouts, six
 * ImageViews, a FrameLayout, two nested RelativeLayouts, a RecyclerView and two ScrollViews.
 * inflate creates the root and hands it to bind. bind looks up all fourteen ids in field order and
 * passes them to the private constructor, so every field of a returned instance refers to a found
 * view. The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.FlowLayout;

public final class ActivityLinkWordpowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both FlowLayout fields use this app's own class. bind assigns the lookups to that type, so a
   * view of another class under flow_sentence or flow_word fails with a ClassCastException.
   */
  @NonNull
  public final FlowLayout flowSentence;

  @NonNull
  public final FlowLayout flowWord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBulletinBord;

  @NonNull
  public final ImageView ivUnit1;

  @NonNull
  public final ImageView ivUnit2;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBrand;

  @NonNull
  public final RelativeLayout layoutBulletinBord;

  @NonNull
  public final RecyclerView rcvLink;

  /**
   * scrollview1 and scrollview2 share a type and sit next to each other in the constructor, so
   * swapping their argument order would swap the fields without any error.
   */
  @NonNull
  public final ScrollView scrollview1;

  @NonNull
  public final ScrollView scrollview2;

  /**
   * Private, so instances come only from bind after all fourteen null checks have passed.
   */
  private ActivityLinkWordpowerBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowSentence, @NonNull FlowLayout flowWord, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBulletinBord, @NonNull ImageView ivUnit1,
      @NonNull ImageView ivUnit2, @NonNull ImageView ivWave, @NonNull FrameLayout layoutBottom,
      @NonNull RelativeLayout layoutBrand, @NonNull RelativeLayout layoutBulletinBord,
      @NonNull RecyclerView rcvLink, @NonNull ScrollView scrollview1,
      @NonNull ScrollView scrollview2) {
    this.rootView = rootView;
    this.flowSentence = flowSentence;
    this.flowWord = flowWord;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBulletinBord = ivBulletinBord;
    this.ivUnit1 = ivUnit1;
    this.ivUnit2 = ivUnit2;
    this.ivWave = ivWave;
    this.layoutBottom = layoutBottom;
    this.layoutBrand = layoutBrand;
    this.layoutBulletinBord = layoutBulletinBord;
    this.rcvLink = rcvLink;
    this.scrollview1 = scrollview1;
    this.scrollview2 = scrollview2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent and no layout params derived
   * from one.
   */
  @NonNull
  public static ActivityLinkWordpowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkWordpowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated RelativeLayout itself, not parent,
    // reaches bind. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_link_wordpower, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkWordpowerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id set to the id being checked, skipping
    // the return below. For example, if rcv_link is missing, the eleven ids before it were found
    // and the message names rcv_link.
    missingId: {
      id = R.id.flow_sentence;
      FlowLayout flowSentence = ViewBindings.findChildViewById(rootView, id);
      if (flowSentence == null) {
        break missingId;
      }

      id = R.id.flow_word;
      FlowLayout flowWord = ViewBindings.findChildViewById(rootView, id);
      if (flowWord == null) {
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

      id = R.id.iv_bulletin_bord;
      ImageView ivBulletinBord = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletinBord == null) {
        break missingId;
      }

      id = R.id.iv_unit1;
      ImageView ivUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit1 == null) {
        break missingId;
      }

      id = R.id.iv_unit2;
      ImageView ivUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit2 == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_brand;
      RelativeLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layout_bulletin_bord;
      RelativeLayout layoutBulletinBord = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulletinBord == null) {
        break missingId;
      }

      id = R.id.rcv_link;
      RecyclerView rcvLink = ViewBindings.findChildViewById(rootView, id);
      if (rcvLink == null) {
        break missingId;
      }

      id = R.id.scrollview1;
      ScrollView scrollview1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview1 == null) {
        break missingId;
      }

      id = R.id.scrollview2;
      ScrollView scrollview2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview2 == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; rootView must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityLinkWordpowerBinding((RelativeLayout) rootView, flowSentence, flowWord,
          ivBack, ivBg, ivBulletinBord, ivUnit1, ivUnit2, ivWave, layoutBottom, layoutBrand,
          layoutBulletinBord, rcvLink, scrollview1, scrollview2);
    }
    // getResourceName gives the full package:id/name form, for example a name ending in
    // id/scrollview2 when the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a binding with unset fields is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
