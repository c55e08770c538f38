/*
 * Binds one Coupon into a list row. The name, title and valid-duration text go into three text
 * views, and the amount is formatted by StringUtil.friendlyMoney. Two images, the background and
 * the button, are loaded with Glide. Each bind picks those images from two checks: the device is a
 * tablet (the "_pad" resources), and the coupon status is 1 or 2 (plain art rather than "already"
 * art).
 */
package com.evrilix.htsoundpaint.module.order.adapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemCouponBinding;
import com.evrilix.htsoundpaint.module.order.model.Coupon;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

public class CouponAdapter extends BaseBindingAdapter<Coupon, RecyItemCouponBinding> {
    /**
     * Points at the binding of the row being bound. Each convert call reassigns it first, so it is
     * meaningful only inside that call.
     */
    private RecyItemCouponBinding vb;
    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCouponBinding> holder, Coupon coupon) {
        vb=holder.getViewBinding();
        vb.tvTitle.setText(StringUtil.initValue(coupon.getName(),1));
        vb.tvSubtitle.setText(StringUtil.initValue(coupon.getTitle(),1));
        vb.tvDate.setText(StringUtil.initValue(coupon.getValidDuration(),1));
        vb.tvPrice.setText(StringUtil.friendlyMoney(coupon.getAmount()));
        if(DensityUtil.isTablet(getContext())){
            // Status 1 and 2 share the same art. Any other value falls to the "already" images,
            // including 0, which is the default when the status was never set.
            if (coupon.getCouponStatus()==1||coupon.getCouponStatus()==2){
                GlideUtil.intoDefault(getContext(),R.mipmap.coupon_bg_pad,vb.ivBg);
                GlideUtil.intoDefault(getContext(),R.mipmap.btn_coupon_pad,vb.ivBtn);
            }else {
                GlideUtil.intoDefault(getContext(),R.mipmap.coupon_already_bg_pad,vb.ivBg);
                GlideUtil.intoDefault(getContext(),R.mipmap.btn_coupon_already_pad,vb.ivBtn);
            }
        }else {
            // Same status test as the tablet branch, using the phone-sized resources.
            if (coupon.getCouponStatus()==1||coupon.getCouponStatus()==2){
                GlideUtil.intoDefault(getContext(),R.mipmap.coupon_bg,vb.ivBg);
                GlideUtil.intoDefault(getContext(),R.mipmap.btn_coupon,vb.ivBtn);
            }else {
                GlideUtil.intoDefault(getContext(),R.mipmap.coupon_already_bg,vb.ivBg);
                GlideUtil.intoDefault(getContext(),R.mipmap.btn_coupon_already,vb.ivBtn);
            }
        }
    }
}
