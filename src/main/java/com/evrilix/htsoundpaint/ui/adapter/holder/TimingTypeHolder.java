/*
 * Binds one timing option as a label whose selected state mirrors the item's isSel flag and whose
 * tap reports action 0 with the item.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemTimingBinding;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.weight.RxView;

public class TimingTypeHolder extends BaseViewHolder<Timing> {
    public RecyItemTimingBinding mBinding;

    public TimingTypeHolder(RecyItemTimingBinding binding, View view) {
        super(view);
        mBinding = binding;
    }

    @Override
    public void bind(Timing timing) {
        // Both branches set the state explicitly, so a recycled view does not keep a previous
        // item's selection.
        if (timing.isSel()) {
            mBinding.tvItemCatetype.setSelected(true);
        } else {
            mBinding.tvItemCatetype.setSelected(false);
        }
        mBinding.tvItemCatetype.setText(timing.getName());
        RxView.clicks(mBinding.tvItemCatetype, v -> {
            notifyItemAction(0, timing);
        });
    }
}
