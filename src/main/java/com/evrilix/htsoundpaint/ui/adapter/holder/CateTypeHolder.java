/*
 * Binds a CateTree to a selectable text tab: the tab's selected state follows isSelected(), its
 * text is the name, and a tap reports action 0 carrying the tree node.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCatetypeBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.weight.RxView;

public class CateTypeHolder extends BaseViewHolder<CateTree> {

    public RecyItemCatetypeBinding mBinding;

    public CateTypeHolder(RecyItemCatetypeBinding binding, View root) {
        super(root);
        this.mBinding = binding;
    }

    @Override
    public void bind(CateTree cateType) {
        // Both branches set the selection, so a tab never keeps the state from an earlier bind.
        if (cateType.isSelected()) {
            mBinding.tvItemCatetype.setSelected(true);
        }else{
            mBinding.tvItemCatetype.setSelected(false);
        }
        mBinding.tvItemCatetype.setText(cateType.getName());
        RxView.clicks(mBinding.tvItemCatetype, view -> {
            notifyItemAction(0, cateType);
        });
    }
}
