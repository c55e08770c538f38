/*
 * Binds a medal to a tile with a square icon at the width passed at construction and the medal's
 * name. It falls back to a bundled icon when no image path is set and reports a tap as action 0
 * with the medal.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemMedalBinding;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class MedalHolder extends BaseViewHolder<Medal> {
    public RecyItemMedalBinding mBinding;
    public int mWidth;

    public MedalHolder(RecyItemMedalBinding binding, View itemView, int width) {
        super(itemView);
        mBinding = binding;
        mWidth = width;
    }

    @Override
    public void bind(Medal item, int position, int i) {
        ViewGroup.LayoutParams layoutParams = mBinding.ivMedal.getLayoutParams();
        // Width and height are both forced to mWidth on every bind, and setLayoutParams is called
        // so the new size takes effect.
        layoutParams.height = layoutParams.width = mWidth;
        mBinding.ivMedal.setLayoutParams(layoutParams);
        // Only an exactly empty path chooses the fallback; anything else is prefixed with
        // AppContext.picUrl().
        if ("".equals(item.getResurl())) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_science, mBinding.ivMedal);
        } else {
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + item.getResurl(), mBinding.ivMedal);
        }
        mBinding.tvMedalName.setText(item.getName());
        RxView.clicks(mBinding.llItem, obj -> {
            notifyItemAction(0, item);
        });
    }

}
