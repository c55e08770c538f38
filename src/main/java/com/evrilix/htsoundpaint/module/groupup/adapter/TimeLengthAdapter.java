/*
 * Shows plan time-length options as selectable text, using each option's description. A full bind
 * sets the text and the selection, and a partial bind with the PLAN_TIME_SEL payload updates only
 * the selection.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemTimingBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;

import java.util.List;

public class TimeLengthAdapter extends BaseBindingAdapter<PlanTime, RecyItemTimingBinding> {
    private RecyItemTimingBinding binding;

    public TimeLengthAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemTimingBinding> holder, PlanTime item) {
        binding = holder.getViewBinding();
        // The selection is written on every bind, so a recycled view drops the previous option's
        // state.
        if (item.isSel()) {
            binding.tvItemCatetype.setSelected(true);

        } else {
            binding.tvItemCatetype.setSelected(false);
        }
        binding.tvItemCatetype.setText(item.getDesc());

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemTimingBinding> holder, PlanTime data, List<?> payloads) {
        super.convert(holder, data, payloads);
        for (Object obj : payloads) {
            // Each payload is unboxed as an int, so it must be an Integer; only PLAN_TIME_SEL
            // triggers the refresh.
            if ((int) obj == Constants.ClickType.PLAN_TIME_SEL) {
                binding = holder.getViewBinding();
                if (data.isSel()) {
                    binding.tvItemCatetype.setSelected(true);
                } else {
                    binding.tvItemCatetype.setSelected(false);
                }
            }
        }

    }
}
