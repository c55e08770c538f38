/*
 * Binds one age-group option and shows whether it is selected. A selected group is drawn in the
 * selected state at 16sp and others at 14sp; a tap reports actionId with the group to the
 * listener.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSelAgeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 年龄分组选择列表
 */

public class SelAgeHolder extends BaseViewHolder<HomeInfo.AreaGroup> {

    /**
     * Defaults to -1 until the holder's creator sets it; every tap sends this value as the action.
     */
    public int actionId = -1;

    public RecyItemSelAgeBinding mBinding;

    public SelAgeHolder(RecyItemSelAgeBinding binding, View view) {
        super(view);
        this.mBinding = binding;
    }

    @Override
    public void bind(HomeInfo.AreaGroup item, int pos) {
        if(item.isSelected()){
            mBinding.tvItem.setSelected(true);
            mBinding.tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        }else {
            mBinding.tvItem.setSelected(false);
            mBinding.tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
        }
        mBinding.tvItem.setText(item.getGroupname());

        // Registered anew on each bind, so the tap carries the item from the latest bind.
        RxView.clicks(mBinding.llItem,view->{
            notifyItemAction(actionId,item);
        });
    }
}
