/*
 * Shows category entries as selectable text items. A full bind sets the name and the selected
 * state, while a partial bind carrying the PLAN_CATE_SEL payload updates only the selected state
 * and leaves the text as it is.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemPlanTypeBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;

import java.util.List;

public class PlanCateTreeAdapter extends BaseBindingAdapter<CateTree, RecyItemPlanTypeBinding> {
    private RecyItemPlanTypeBinding binding;

    public PlanCateTreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemPlanTypeBinding> holder, CateTree item) {
        binding = holder.getViewBinding();
        // The selected state is written on every bind, so a recycled view never keeps the previous
        // item's state.
        if (item.isSelected()) {
            binding.tvItemCatetype.setSelected(true);

        } else {
            binding.tvItemCatetype.setSelected(false);
        }
        binding.tvItemCatetype.setText(item.getName());

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemPlanTypeBinding> holder, CateTree data, List<?> payloads) {
        super.convert(holder, data, payloads);
        for (Object obj : payloads) {
            // Each payload is unboxed as an int, so a payload of any other type throws; int
            // payloads that do not match are skipped.
            if ((int) obj == Constants.ClickType.PLAN_CATE_SEL) {
                binding = holder.getViewBinding();
                if (data.isSelected()) {
                    binding.tvItemCatetype.setSelected(true);
                } else {
                    binding.tvItemCatetype.setSelected(false);
                }
            }
        }

    }
}
