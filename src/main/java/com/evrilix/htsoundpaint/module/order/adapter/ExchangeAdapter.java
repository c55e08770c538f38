/*
 * Binds a RedeemCode into a redeemed-item row. The row shows a rounded cover, a date line after a
 * fixed Chinese label prefix, the name, and the original price formatted by
 * StringUtil.friendlyMoney. Each bind chooses the background and the single visible action image,
 * ivStartStudy1, from the tablet check and the item's jumpType. The cover's corner radius is fixed
 * once in the constructor and shared by all rows.
 */
package com.evrilix.htsoundpaint.module.order.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemExchangeBinding;
import com.evrilix.htsoundpaint.module.order.model.RedeemCode;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class ExchangeAdapter extends BaseBindingAdapter<RedeemCode, RecyItemExchangeBinding> {
    private RecyItemExchangeBinding vb;
    /**
     * Corner radius in pixels. On tablets it is 20 × getWidthScaleForPad(1180), truncated to an
     * int. On phones it is the dp_14 dimension converted to pixels.
     */
    private int radius;
    public ExchangeAdapter(int layoutResId) {
        super(layoutResId);
        if (DensityUtil.isTablet(AppContext.getContext())){
            float widthScaleForPad = ViewUtils.getWidthScaleForPad(1180);
            radius= (int)(20*widthScaleForPad);
        }else {
            radius = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_14);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemExchangeBinding> holder, RedeemCode redeemCode) {
        vb = holder.getViewBinding();
        GlideUtil.intoCornerForPx(getContext(),radius,
                AppContext.picUrl()+redeemCode.getPcoverUrl(),vb.ivCover);
        vb.tvDate.setText("兑换时间："+redeemCode.getDhTime());
        vb.tvName.setText(StringUtil.initValue(redeemCode.getPname(),1));
        vb.tvPrice.setText(StringUtil.friendlyMoney(redeemCode.getOriginalPrice()));
        // All three visibilities are set on every bind because recycled rows keep whatever a
        // previous bind left. Only ivStartStudy1 ever ends up shown.
        vb.ivStartStudy2.setVisibility(View.GONE);
        vb.ivGift.setVisibility(View.GONE);
        vb.ivStartStudy1.setVisibility(View.VISIBLE);
        if(DensityUtil.isTablet(getContext())){
            GlideUtil.intoDefault(getContext(),R.mipmap.exchange_item_bg_pad,vb.ivBg);
            // jumpType 0 or 3 gives the "read" image and 5 the "listen" image. Any other value,
            // such as 1 or 4, gives the "study" image. The phone branch below repeats the same
            // mapping.
            if(redeemCode.getJumpType()==0|| redeemCode.getJumpType()==3){
                GlideUtil.intoDefault(getContext(),R.mipmap.exchange_read_long_pad,vb.ivStartStudy1);
            }else  if (redeemCode.getJumpType() == 5){
                GlideUtil.intoDefault(getContext(),R.mipmap.exchange_listen_long_pad,vb.ivStartStudy1);
            }else {
                GlideUtil.intoDefault(getContext(),R.mipmap.exchange_study_long_pad,vb.ivStartStudy1);
            }
        }else {
            GlideUtil.intoDefault(getContext(),R.mipmap.exchange_item_bg,vb.ivBg);
            if(redeemCode.getJumpType()==0|| redeemCode.getJumpType()==3){
                GlideUtil.intoDefault(getContext(),R.mipmap.exchange_read_long,vb.ivStartStudy1);
            }else  if (redeemCode.getJumpType() == 5){
                GlideUtil.intoDefault(getContext(),R.mipmap.exchange_listen_long,vb.ivStartStudy1);
            }else {
                GlideUtil.intoDefault(getContext(),R.mipmap.exchange_study_long,vb.ivStartStudy1);
            }
        }
    }
}
