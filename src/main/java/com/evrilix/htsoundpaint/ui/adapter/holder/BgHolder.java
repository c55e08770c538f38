/*
 * Shows one background option. bind loads the bean's drawable resource through GlideUtil and sizes
 * layoutItem to the bean's own width and height, so items can differ in size.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemBgBinding;
import com.evrilix.htsoundpaint.model.bean.BaseBgLand;
import com.evrilix.htsoundpaint.util.GlideUtil;

/***

 * 课程选项布局
 */
public class BgHolder extends BaseViewHolder<BaseBgLand> {

    private Context mContext;
    private RecyItemBgBinding mBinding;

    public BgHolder(Context mContext, RecyItemBgBinding binding, View view, int[] dimens) {
        super(view);
        this.mContext = mContext;
        this.mBinding = binding;

    }

    public void bind(BaseBgLand baseBgLand, int position) {

        GlideUtil.intoDefault(mContext,baseBgLand.getResId(),mBinding.ivItemBg);
        // The size is written on every bind because the same holder may next show a bean with
        // other dimensions.
        mBinding.layoutItem.getLayoutParams().width = baseBgLand.getWidth();
        mBinding.layoutItem.getLayoutParams().height = baseBgLand.getHeight();
    }
}
