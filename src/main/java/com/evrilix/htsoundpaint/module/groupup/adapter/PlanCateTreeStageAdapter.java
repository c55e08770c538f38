/*
 * Shows stage categories as selectable text with a current-marker image. A full bind sets the
 * name, the selection and the marker, and a partial bind with the PLAN_CATE_STAGE_SEL payload
 * refreshes only the selection and the marker.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowTypeBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;

import java.util.List;

public class PlanCateTreeStageAdapter extends BaseBindingAdapter<CateTree, RecyItemGrowTypeBinding> {
    private RecyItemGrowTypeBinding binding;

    public PlanCateTreeStageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowTypeBinding> holder, CateTree item) {
        binding = holder.getViewBinding();
        if (item.isSelected()) {
            binding.tvItemCatetype.setSelected(true);
            // When the item is not selected, the marker is set to INVISIBLE rather than GONE. It
            // keeps its space, so the row does not shift as the selection moves between items.
            binding.ivCurrent.setVisibility(View.VISIBLE);
        } else {
            binding.tvItemCatetype.setSelected(false);
            binding.ivCurrent.setVisibility(View.INVISIBLE);
        }
        binding.tvItemCatetype.setText(item.getName());

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowTypeBinding> holder, CateTree data, List<?> payloads) {
        super.convert(holder, data, payloads);
        for (Object obj : payloads) {
            // Payloads are unboxed as int, so each one must be an Integer; int payloads that do
            // not match leave the row as it was bound.
            if ((int) obj == Constants.ClickType.PLAN_CATE_STAGE_SEL) {
                binding = holder.getViewBinding();
                if (data.isSelected()) {
                    binding.tvItemCatetype.setSelected(true);
                    binding.ivCurrent.setVisibility(View.VISIBLE);
                } else {
                    binding.tvItemCatetype.setSelected(false);
                    binding.ivCurrent.setVisibility(View.INVISIBLE);
                }
            }
        }

    }
}
