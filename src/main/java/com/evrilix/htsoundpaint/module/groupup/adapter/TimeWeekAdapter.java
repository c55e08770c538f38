/*
 * Shows weekday options as selectable text, using each entry's week string. A full bind sets the
 * text and the selection. A partial bind with the PLAN_TIME_SEL payload, the same value
 * TimeLengthAdapter reacts to, updates only the selection.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemPlanWeekBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanWeek;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;

import java.util.List;

public class TimeWeekAdapter extends BaseBindingAdapter<PlanWeek, RecyItemPlanWeekBinding> {
    private RecyItemPlanWeekBinding binding;

    public TimeWeekAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemPlanWeekBinding> holder, PlanWeek item) {
        binding = holder.getViewBinding();
        // The selection is reset on every bind, so a recycled view never keeps the previous
        // weekday's state.
        if (item.isSel()) {
            binding.tvItemCatetype.setSelected(true);
        } else {
            binding.tvItemCatetype.setSelected(false);
        }
        binding.tvItemCatetype.setText(item.getWeek());

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemPlanWeekBinding> holder, PlanWeek data, List<?> payloads) {
        super.convert(holder, data, payloads);
        for (Object obj : payloads) {
            // Payloads are unboxed as int, so each one must be an Integer; int payloads that do
            // not match leave the row unchanged.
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
