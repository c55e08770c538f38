/*
 * Binds one ParentFun entry to a function tile: an icon from a drawable resource id, the
 * description text, and a count badge shown only for the entry whose id is 14. Tapping the tile
 * reports action 0 to the holder's listener.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemFunBinding;
import com.evrilix.htsoundpaint.model.bean.ParentFun;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class FunctionHolder extends BaseViewHolder<ParentFun> {


    public RecyItemFunBinding mBinding;

    public FunctionHolder(RecyItemFunBinding aBinding, View root) {
        super(root);
        mBinding = aBinding;
    }


    public void bind(ParentFun info) {
        //设置数据
        GlideUtil.intoDefault(AppContext.getContext(), info.getDrawableId(), mBinding.ivItemFun);
        mBinding.tvItemFun.setText(info.getDes());
        // Both branches set the visibility because a recycled holder keeps the previous item's
        // state, so any id other than 14 must hide the badge again.
        if (info.getId() == 14) {
            mBinding.tvNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNum.setVisibility(View.GONE);
        }
        //设置点击操作
        RxView.clicks(mBinding.llItem, view -> {
            notifyItemAction(0);
        });
    }
}
