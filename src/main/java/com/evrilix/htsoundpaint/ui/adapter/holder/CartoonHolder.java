/*
 * Binds a home banner to a cartoon tile. The image gets the same two-sevenths-of-the-screen width
 * as the book tiles, a 120 dp height and a 10 px right margin. It then shows the banner picture
 * from AppContext.picUrl() plus its path, with the banner name as the caption. No click is wired
 * here.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCartoonBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class CartoonHolder extends BaseViewHolder<HomeInfo.Banner> {

    public RecyItemCartoonBinding mBinding;

    public CartoonHolder(RecyItemCartoonBinding binding, View root) {
        super(root);
        this.mBinding = binding;
    }

    @Override
    public void bind(HomeInfo.Banner  banner) {
        int width = (DensityUtil.getScreenW(AppContext.getContext()) - DensityUtil.dip2px(AppContext.getContext(),11 * 2)) / 7 * 2;
        int height = DensityUtil.dip2px(AppContext.getContext(),120);
        // New layout params are built on every bind and replace whatever the image had.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
        layoutParams.setMargins(0,0,10,0);
        mBinding.ivCartoon.setLayoutParams(layoutParams);
        GlideUtil.intoDefault(AppContext.getContext(),AppContext.picUrl()+banner.getPicresurl(),mBinding.ivCartoon);
        mBinding.tvCartoonDes.setText(banner.getName());
    }
}
