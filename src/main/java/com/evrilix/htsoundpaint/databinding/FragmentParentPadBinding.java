/*
 * Holds typed references to the views of the fragment_parent_pad layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind locates each required child by ID in a fixed order, and only when
 * all forty-three are found does it hand them to the private constructor. If any lookup comes back
 * null, bind stops at that point and throws a NullPointerException naming the first absent ID. The
 * references are final and set once, so they never change after binding.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentParentPadBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to FrameLayout, so the layout root
   * has to be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both RecyclerViews are only bound here, with no adapter or layout manager set, so that setup
   * falls to whatever code holds the binding.
   */
  @NonNull
  public final RecyclerView courseRecyclerview;

  @NonNull
  public final RecyclerView functionRecyclerview;

  /**
   * Guidelines are ConstraintLayout anchors that other views are positioned against and draw
   * nothing, yet bind still requires each one, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideContainerLeft;

  @NonNull
  public final Guideline guideContainerRight;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideLeft3;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final Guideline guideRight3;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivBabyHead;

  @NonNull
  public final ImageView ivBooklist;

  @NonNull
  public final ImageView ivCourseMore;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivHeadVip;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutCourseRecyclerview;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references so they can be
   * transformed or given a background together; this one and the four view Layers below are looked
   * up like any ordinary view.
   */
  @NonNull
  public final Layer rlLabel1;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvLabelBooklist;

  @NonNull
  public final TextView tvLabelCustomerService;

  @NonNull
  public final TextView tvLabelListen;

  @NonNull
  public final TextView tvLabelRead;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvTemp3;

  /**
   * Plain View entries are bound with the base type only, so anything beyond generic View methods
   * needs a cast by the caller.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgRight;

  @NonNull
  public final Layer viewBooklist;

  @NonNull
  public final Layer viewCustomerService;

  @NonNull
  public final Layer viewListen;

  @NonNull
  public final Layer viewRead;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewTxtSpace;

  @NonNull
  public final View viewVipBg;

  @NonNull
  public final View viewVipTop;

  private FragmentParentPadBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRecyclerview, @NonNull RecyclerView functionRecyclerview,
      @NonNull Guideline guideContainerLeft, @NonNull Guideline guideContainerRight,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft2, @NonNull Guideline guideLeft3,
      @NonNull Guideline guideRight, @NonNull Guideline guideRight2, @NonNull Guideline guideRight3,
      @NonNull Guideline guideTop, @NonNull ImageView ivBabyHead, @NonNull ImageView ivBooklist,
      @NonNull ImageView ivCourseMore, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivHeadVip, @NonNull ImageView ivListen, @NonNull ImageView ivRead,
      @NonNull ImageView ivShopping, @NonNull ImageView ivTopBg, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutContainer,
      @NonNull RelativeLayout layoutCourseRecyclerview, @NonNull Layer rlLabel1,
      @NonNull TextView tvBabyName, @NonNull TextView tvLabelBooklist,
      @NonNull TextView tvLabelCustomerService, @NonNull TextView tvLabelListen,
      @NonNull TextView tvLabelRead, @NonNull TextView tvPhone, @NonNull TextView tvTemp2,
      @NonNull TextView tvTemp3, @NonNull View viewBg, @NonNull View viewBgRight,
      @NonNull Layer viewBooklist, @NonNull Layer viewCustomerService, @NonNull Layer viewListen,
      @NonNull Layer viewRead, @NonNull View viewSpace, @NonNull View viewSpace2,
      @NonNull View viewTxtSpace, @NonNull View viewVipBg, @NonNull View viewVipTop) {
    this.rootView = rootView;
    this.courseRecyclerview = courseRecyclerview;
    this.functionRecyclerview = functionRecyclerview;
    this.guideContainerLeft = guideContainerLeft;
    this.guideContainerRight = guideContainerRight;
    this.guideLeft = guideLeft;
    this.guideLeft2 = guideLeft2;
    this.guideLeft3 = guideLeft3;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.guideRight3 = guideRight3;
    this.guideTop = guideTop;
    this.ivBabyHead = ivBabyHead;
    this.ivBooklist = ivBooklist;
    this.ivCourseMore = ivCourseMore;
    this.ivCustomerService = ivCustomerService;
    this.ivHeadVip = ivHeadVip;
    this.ivListen = ivListen;
    this.ivRead = ivRead;
    this.ivShopping = ivShopping;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.layoutContainer = layoutContainer;
    this.layoutCourseRecyclerview = layoutCourseRecyclerview;
    this.rlLabel1 = rlLabel1;
    this.tvBabyName = tvBabyName;
    this.tvLabelBooklist = tvLabelBooklist;
    this.tvLabelCustomerService = tvLabelCustomerService;
    this.tvLabelListen = tvLabelListen;
    this.tvLabelRead = tvLabelRead;
    this.tvPhone = tvPhone;
    this.tvTemp2 = tvTemp2;
    this.tvTemp3 = tvTemp3;
    this.viewBg = viewBg;
    this.viewBgRight = viewBgRight;
    this.viewBooklist = viewBooklist;
    this.viewCustomerService = viewCustomerService;
    this.viewListen = viewListen;
    this.viewRead = viewRead;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewTxtSpace = viewTxtSpace;
    this.viewVipBg = viewVipBg;
    this.viewVipTop = viewVipTop;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached, and LayoutInflater has
   * no parent from which to build layout params for it; whoever calls this must place the root in
   * a container.
   */
  @NonNull
  public static FragmentParentPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater then returns the layout's
    // own root rather than the parent, which is what bind needs; a non-null parent still supplies
    // the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.fragment_parent_pad, parent, false);
    // Only when asked is the root added, and addView(View) appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds whether or not the root was attached, since the lookups search only beneath the
    // inflated root itself.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout; the lookups search beneath it by ID, and it is
   * cast to FrameLayout only after all of them succeed.
   */
  @NonNull
  public static FragmentParentPadBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its ID set.
    int id;
    // The labeled block acts as a single exit for failures: each break jumps past the return
    // straight to the error path, skipping all later lookups, so only the first absent ID is ever
    // reported.
    missingId: {
      // id is assigned before each search so that, when a break happens, it still holds the ID
      // that was not found. For example, if course_recyclerview is present but
      // function_recyclerview is not, the second check breaks with id equal to
      // R.id.function_recyclerview and the message names that entry.
      id = R.id.course_recyclerview;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID but an unrelated class fails with ClassCastException here instead of
      // producing null.
      RecyclerView courseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerview == null) {
        break missingId;
      }

      id = R.id.function_recyclerview;
      RecyclerView functionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (functionRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_container_left;
      Guideline guideContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideContainerLeft == null) {
        break missingId;
      }

      id = R.id.guide_container_right;
      Guideline guideContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (guideContainerRight == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left2;
      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
        break missingId;
      }

      id = R.id.guide_left3;
      Guideline guideLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft3 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.guide_right3;
      Guideline guideRight3 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight3 == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      ImageView ivBabyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.iv_booklist;
      ImageView ivBooklist = ViewBindings.findChildViewById(rootView, id);
      if (ivBooklist == null) {
        break missingId;
      }

      id = R.id.iv_course_more;
      ImageView ivCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseMore == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_head_vip;
      ImageView ivHeadVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadVip == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The order of these lookups only decides which ID appears in the error when several are
      // absent; it has no effect on the finished binding.
      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_course_recyclerview;
      RelativeLayout layoutCourseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_label1;
      Layer rlLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_label_booklist;
      TextView tvLabelBooklist = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBooklist == null) {
        break missingId;
      }

      id = R.id.tv_label_customer_service;
      TextView tvLabelCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_label_listen;
      TextView tvLabelListen = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelListen == null) {
        break missingId;
      }

      id = R.id.tv_label_read;
      TextView tvLabelRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRead == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_temp3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_right;
      View viewBgRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBgRight == null) {
        break missingId;
      }

      id = R.id.view_booklist;
      Layer viewBooklist = ViewBindings.findChildViewById(rootView, id);
      if (viewBooklist == null) {
        break missingId;
      }

      id = R.id.view_customer_service;
      Layer viewCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerService == null) {
        break missingId;
      }

      id = R.id.view_listen;
      Layer viewListen = ViewBindings.findChildViewById(rootView, id);
      if (viewListen == null) {
        break missingId;
      }

      id = R.id.view_read;
      Layer viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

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

      id = R.id.view_txt_space;
      View viewTxtSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTxtSpace == null) {
        break missingId;
      }

      id = R.id.view_vip_bg;
      View viewVipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVipBg == null) {
        break missingId;
      }

      id = R.id.view_vip_top;
      View viewVipTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTop == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups returned non-null. The arguments follow the
      // constructor's parameter order exactly, and because many share a type, swapping two would
      // still compile but bind the wrong view.
      return new FragmentParentPadBinding((FrameLayout) rootView, courseRecyclerview,
          functionRecyclerview, guideContainerLeft, guideContainerRight, guideLeft, guideLeft2,
          guideLeft3, guideRight, guideRight2, guideRight3, guideTop, ivBabyHead, ivBooklist,
          ivCourseMore, ivCustomerService, ivHeadVip, ivListen, ivRead, ivShopping, ivTopBg, ivVip,
          layoutContainer, layoutCourseRecyclerview, rlLabel1, tvBabyName, tvLabelBooklist,
          tvLabelCustomerService, tvLabelListen, tvLabelRead, tvPhone, tvTemp2, tvTemp3, viewBg,
          viewBgRight, viewBooklist, viewCustomerService, viewListen, viewRead, viewSpace,
          viewSpace2, viewTxtSpace, viewVipBg, viewVipTop);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
