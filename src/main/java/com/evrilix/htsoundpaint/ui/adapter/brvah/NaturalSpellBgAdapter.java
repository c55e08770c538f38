/*
 * Binds each BaseBgLand by loading its resource into ivItemBg through GlideUtil's no-animation
 * default and giving the item layout the bean's width and height.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import com.evrilix.htsoundpaint.databinding.RecyItemBgBinding;
import com.evrilix.htsoundpaint.model.bean.BaseBgLand;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class NaturalSpellBgAdapter extends BaseBindingAdapter<BaseBgLand, RecyItemBgBinding> {

    private RecyItemBgBinding mBinding;

    public NaturalSpellBgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemBgBinding> holder, BaseBgLand item) {
        mBinding = holder.getViewBinding();
        GlideUtil.intoDefaultNotAnimate(getContext(), item.getResId(), mBinding.ivItemBg);
        // Layout params are edited in place during binding, so the new size is used by the layout
        // pass that follows.
        mBinding.layoutItem.getLayoutParams().width = item.getWidth();
        mBinding.layoutItem.getLayoutParams().height = item.getHeight();
    }


}
