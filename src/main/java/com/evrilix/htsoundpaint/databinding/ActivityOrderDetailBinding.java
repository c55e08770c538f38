/*
 * Binds the views of the order detail layout to typed fields, so callers get each view without
 * looking it up by id. Control runs inflate to bind to the private constructor. bind looks up each
 * of the 38 required ids beneath the root in a fixed order. If every lookup succeeds, it casts the
 * root to LinearLayout and builds the binding. The first missing id stops the search and raises an
 * exception that names that id. Every field is final and set once in the constructor, so a binding
 * never changes after it is built.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. Its static type is LinearLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching layout id. For example,
   * ivArrow comes from R.id.iv_arrow and tvReceiver from R.id.tv_receiver. None of the fields can
   * be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutGiftContainer;

  @NonNull
  public final LinearLayout layoutLogistics;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final LinearLayout llLogisticsContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAddressContainer;

  @NonNull
  public final RelativeLayout rlLogisticsContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopyLogisticsNo;

  @NonNull
  public final TextView tvCopyNo;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvLabelNo;

  @NonNull
  public final TextView tvLabelPay;

  @NonNull
  public final TextView tvLableLogistics1;

  @NonNull
  public final TextView tvLableLogistics2;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsNum;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotAddress;

  @NonNull
  public final TextView tvNotLogistics;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayrealPrice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  /**
   * The constructor is private, so bind is the only way to get an instance. The parameters follow
   * the same order as the lookups in bind, and swapping two parameters of the same type would
   * silently bind the wrong view.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivVip, @NonNull RelativeLayout layoutCoupon,
      @NonNull LinearLayout layoutGift, @NonNull LinearLayout layoutGiftContainer,
      @NonNull LinearLayout layoutLogistics, @NonNull RelativeLayout layoutTotalPrice,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLogistics, @NonNull LinearLayout llLogisticsContainer,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlAddressContainer,
      @NonNull RelativeLayout rlLogisticsContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvCopyLogisticsNo, @NonNull TextView tvCopyNo,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvLabelNo, @NonNull TextView tvLabelPay,
      @NonNull TextView tvLableLogistics1, @NonNull TextView tvLableLogistics2,
      @NonNull TextView tvLogistics, @NonNull TextView tvLogisticsCompany,
      @NonNull TextView tvLogisticsInfo, @NonNull TextView tvLogisticsNum, @NonNull TextView tvNext,
      @NonNull TextView tvNotAddress, @NonNull TextView tvNotLogistics,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayDesc, @NonNull TextView tvPayName,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayTime, @NonNull TextView tvPayrealPrice,
      @NonNull TextView tvPhone, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivVip = ivVip;
    this.layoutCoupon = layoutCoupon;
    this.layoutGift = layoutGift;
    this.layoutGiftContainer = layoutGiftContainer;
    this.layoutLogistics = layoutLogistics;
    this.layoutTotalPrice = layoutTotalPrice;
    this.llAddress = llAddress;
    this.llContainer = llContainer;
    this.llLogistics = llLogistics;
    this.llLogisticsContainer = llLogisticsContainer;
    this.llTitle = llTitle;
    this.rlAddressContainer = rlAddressContainer;
    this.rlLogisticsContainer = rlLogisticsContainer;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvCopyLogisticsNo = tvCopyLogisticsNo;
    this.tvCopyNo = tvCopyNo;
    this.tvCouponPrice = tvCouponPrice;
    this.tvLabelNo = tvLabelNo;
    this.tvLabelPay = tvLabelPay;
    this.tvLableLogistics1 = tvLableLogistics1;
    this.tvLableLogistics2 = tvLableLogistics2;
    this.tvLogistics = tvLogistics;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvLogisticsNum = tvLogisticsNum;
    this.tvNext = tvNext;
    this.tvNotAddress = tvNotAddress;
    this.tvNotLogistics = tvNotLogistics;
    this.tvOrderNo = tvOrderNo;
    this.tvPayDesc = tvPayDesc;
    this.tvPayName = tvPayName;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTime = tvPayTime;
    this.tvPayrealPrice = tvPayrealPrice;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
  }

  /**
   * Returns the same LinearLayout that bind received. A caller typically passes it to
   * setContentView or adds it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no layout params from a
   * parent, so the caller must supply them when adding the root to a parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, even when attachment is requested. This
    // way the call returns the layout's own root rather than the parent, and bind receives the
    // root it expects. Passing the parent still lets the inflater build layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching after inflation means the root is added as the parent's last child. This happens
    // before bind runs, so the view is attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout. A root of another class passes every lookup
   * but fails with a ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break. That
    // value is always the id whose lookup just failed.
    int id;
    // Breaking out of this block skips the return and falls through to the exception. Lookups run
    // top to bottom, so only the first missing view is reported. For example, if tv_next and
    // tv_receiver were both absent, the message would name tv_next, and tv_receiver would never be
    // checked.
    missingId: {
      // id is reassigned before every lookup. If a new lookup is added without updating id first,
      // a failure would report the previous view's name.
      id = R.id.iv_arrow;
      // findChildViewById searches the views beneath rootView. Its generic return is assigned to
      // ImageView, so a view with this id but a different class raises a ClassCastException here
      // instead of taking the missing-view path.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id under the root, which the binding
      // treats as fatal.
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      RelativeLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_gift_container;
      LinearLayout layoutGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftContainer == null) {
        break missingId;
      }

      id = R.id.layout_logistics;
      LinearLayout layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }

      id = R.id.layout_total_price;
      RelativeLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      LinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.ll_logistics_container;
      LinearLayout llLogisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_address_container;
      RelativeLayout rlAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressContainer == null) {
        break missingId;
      }

      id = R.id.rl_logistics_container;
      RelativeLayout rlLogisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLogisticsContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_copy_logistics_no;
      TextView tvCopyLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_copy_no;
      TextView tvCopyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_label_no;
      TextView tvLabelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNo == null) {
        break missingId;
      }

      id = R.id.tv_label_pay;
      TextView tvLabelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPay == null) {
        break missingId;
      }

      id = R.id.tv_lable_logistics1;
      TextView tvLableLogistics1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLableLogistics1 == null) {
        break missingId;
      }

      id = R.id.tv_lable_logistics2;
      TextView tvLableLogistics2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLableLogistics2 == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_info;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_logistics_num;
      TextView tvLogisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_not_address;
      TextView tvNotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAddress == null) {
        break missingId;
      }

      id = R.id.tv_not_logistics;
      TextView tvNotLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogistics == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payreal_price;
      TextView tvPayrealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayrealPrice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // tv_receiver is the last required view. Reaching the return therefore means all 38 lookups
      // found a view.
      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout, which matches the private
      // field's type. The arguments must stay in the constructor's parameter order.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, ivArrow, ivVip, layoutCoupon,
          layoutGift, layoutGiftContainer, layoutLogistics, layoutTotalPrice, llAddress,
          llContainer, llLogistics, llLogisticsContainer, llTitle, rlAddressContainer,
          rlLogisticsContainer, tvAddress, tvContact, tvCopyLogisticsNo, tvCopyNo, tvCouponPrice,
          tvLabelNo, tvLabelPay, tvLableLogistics1, tvLableLogistics2, tvLogistics,
          tvLogisticsCompany, tvLogisticsInfo, tvLogisticsNum, tvNext, tvNotAddress,
          tvNotLogistics, tvOrderNo, tvPayDesc, tvPayName, tvPayPrice, tvPayTime, tvPayrealPrice,
          tvPhone, tvReceiver);
    }
    // Turns the failing ID into its full resource name. For example, a missing receiver view
    // yields "com.evrilix.htsoundpaint:id/tv_receiver".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not an IllegalStateException. Callers that catch
    // exceptions around inflate or bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
