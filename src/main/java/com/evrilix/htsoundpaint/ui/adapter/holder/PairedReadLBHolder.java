/*
 * Binds one reading-category label: its text, its selected state, a fixed 14 sp size and the
 * fzlantyk_b font. A tap reports action 0 together with the label item.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.Dimension;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemReadNavBinding;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

public class PairedReadLBHolder extends BaseViewHolder<ReadCompanyBean.ReadCompanyLB> {

    public RecyItemReadNavBinding mBinding;

    public PairedReadLBHolder(RecyItemReadNavBinding binding, View itemView) {
        super(itemView);
        this.mBinding = binding;
    }

    public void bind(ReadCompanyBean.ReadCompanyLB readCompanyLB) {
        // The selected state is set from isSelected on every bind, so a recycled view never keeps
        // another label's highlight.
        if (readCompanyLB.isSelected()) {
            mBinding.tvItemCatetype.setSelected(true);
        } else {
            mBinding.tvItemCatetype.setSelected(false);
        }
        mBinding.tvItemCatetype.setText(readCompanyLB.getLabelText());
        mBinding.tvItemCatetype.setTextSize(Dimension.SP,14);
        // The font is looked up through ResourcesCompat.getFont with the application context on
        // each bind.
        Typeface typeFont= ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_b);
        mBinding.tvItemCatetype.setTypeface(typeFont);
        RxView.clicks(mBinding.tvItemCatetype, v -> notifyItemAction(0, readCompanyLB));
    }
}
