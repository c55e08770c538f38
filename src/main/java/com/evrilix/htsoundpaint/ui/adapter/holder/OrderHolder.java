/*
 * Shows one purchase order as a rounded white card with the pay time, the product name, the price,
 * a cover image and a gift label. The constructor styles the card background once. bind fills the
 * fields and shows the gift label only when isGift is 1. It then wires two clicks: action 0 for
 * the card and action 1 for the gift label.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemOrderBinding;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class OrderHolder extends BaseViewHolder<String> {
    public RecyItemOrderBinding mBinding;
    public Context mContext;

    public OrderHolder(RecyItemOrderBinding binding, View itemView, Context context) {
        super(itemView);
        mBinding = binding;
        mContext = context;
        //background
        GradientDrawable gradientDrawable = (GradientDrawable) mBinding.llItem.getBackground();
        gradientDrawable.setColor(AppContext.getContext().getResources().getColor(R.color.white));
        gradientDrawable.setCornerRadius(AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10));
    }

    /**
     * The pay time and the product name both pass through StringUtil.initValue with mode 1. The
     * money value goes through friendlyMoney and is shown after a ￥ prefix.
     */
    public void bind(Order obj) {
        //pay time
        mBinding.tvPayTime.setText(StringUtil.initValue(obj.getPayTime(), 1));
        //pay name
        mBinding.tvPayName.setText(StringUtil.initValue(obj.getPname(), 1));
        //pay price
        mBinding.tvPayPrice.setText("￥" + StringUtil.friendlyMoney(obj.getMoney()));
        // With an empty cover path no load is made, and the image is cleared.
        if (!TextUtils.isEmpty(obj.getPcoverUrl())) {
            GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + obj.getPcoverUrl(), mBinding.ivVip);
        } else {
            // Clearing here, rather than skipping the image, means a recycled row does not keep
            // the cover of the order it showed before.
            GlideUtil.getInstance().clearView(mContext, mBinding.ivVip);
        }

        //is gift
        mBinding.tvGift.setVisibility(obj.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        //item
        RxView.clicks(mBinding.llItem,v->notifyItemAction(0));
        //gift
        RxView.clicks(mBinding.tvGift,v->notifyItemAction(1));
    }
}
