/*
 * Binds a home category to a navigation tile: a server icon, or a bundled fallback when no cover
 * is set, plus the category name, with a tap reported as action 0 carrying the category.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemNavBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ListenerNavHolder extends BaseViewHolder<AudioAndVideoHome.HomeClass> {
    public RecyItemNavBinding mBinding;

    public ListenerNavHolder(RecyItemNavBinding binding, View itemView) {
        super(itemView);
        mBinding = binding;
    }

    @Override
    public void bind(AudioAndVideoHome.HomeClass item, int position,int i) {
        // Only an exactly empty cover string picks the bundled icon; any other value is appended
        // to AppContext.picUrl().
        if ("".equals(item.getCover())) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_science, mBinding.ivNav);
        } else {
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + item.getCover(), mBinding.ivNav);
        }
        mBinding.tvNavDes.setText(item.getName());
        RxView.clicks(mBinding.llItem, obj -> {
            notifyItemAction(0, item);
        });
    }

}
