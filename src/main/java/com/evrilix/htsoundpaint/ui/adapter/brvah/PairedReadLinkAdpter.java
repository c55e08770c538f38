/*
 * Binds each Link by loading the image for its drawable id through GlideUtil and showing ivMask
 * over the item when unlock is 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.view.View;

import com.evrilix.htsoundpaint.databinding.RecyItemLinkPairedBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class PairedReadLinkAdpter extends BaseBindingAdapter<Link, RecyItemLinkPairedBinding> {

    /**
     * Overwritten on each bind, so it refers to the last converted holder.
     */
    private RecyItemLinkPairedBinding mBinding;

    public PairedReadLinkAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLinkPairedBinding> holder, Link item) {
        mBinding = holder.getViewBinding();
        GlideUtil.intoDefault(getContext(), item.getDrawableId(), mBinding.ivClass);
        mBinding.ivMask.setVisibility(item.getUnlock() == 0 ? View.VISIBLE : View.GONE);
    }
}
