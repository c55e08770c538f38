/*
 * Binds a category label that marks itself selected when tapped; nothing here clears the selection
 * again.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCatetypeBinding;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.weight.RxView;

public class ThemeTypeHolder extends BaseViewHolder<CateRes.Category> {
    public RecyItemCatetypeBinding mBinding;

    public ThemeTypeHolder(RecyItemCatetypeBinding binding, View view) {
        super(view);
        mBinding = binding;
    }

    /**
     * Takes the label text directly rather than a CateRes.Category item.
     */
    public void bind(String category) {
        mBinding.tvItemCatetype.setText(category);
        RxView.clicks(mBinding.tvItemCatetype, v -> {
            mBinding.tvItemCatetype.setSelected(true);
        });
    }
}
