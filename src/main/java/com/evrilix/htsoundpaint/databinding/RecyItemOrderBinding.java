/*
 * Binds the recy_item_order row layout, a LinearLayout root that holds one image and six texts.
 * bind finds each child by id, in the order the fields are declared, and reuses the root as
 * llItem. It returns a binding only when all the children are present; otherwise it throws an
 * exception naming the missing id. Both inflate overloads end in bind, so callers always receive a
 * fully populated binding or an exception.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * The same object as the root view, taken by cast in bind.
   */
  @NonNull
  public final LinearLayout llItem;

  /**
   * Named after its layout id, textView, which bind uses as it stands.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTime;

  private RecyItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayout llItem, @NonNull TextView textView, @NonNull TextView tvGift,
      @NonNull TextView tvPayDesc, @NonNull TextView tvPayName, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llItem = llItem;
    this.textView = textView;
    this.tvGift = tvGift;
    this.tvPayDesc = tvPayDesc;
    this.tvPayName = tvPayName;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens afterwards so that bind gets the
    // row root and not the parent.
    View root = inflater.inflate(R.layout.recy_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if tv_pay_price is missing, iv_vip and the next four text lookups pass, id
    // becomes tv_pay_price and the exception names it.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root is taken by cast because the child lookup does not search the root itself; id is
      // left unchanged.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new RecyItemOrderBinding((LinearLayout) rootView, ivVip, llItem, textView, tvGift,
          tvPayDesc, tvPayName, tvPayPrice, tvPayTime);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
