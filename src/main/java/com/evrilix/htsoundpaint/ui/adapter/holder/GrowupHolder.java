/*
 * Binds a GrowupHome entry by showing its name, passed through StringUtil.initValue with mode 1.
 * Tapping the item layout reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowupBinding;
import com.evrilix.htsoundpaint.model.bean.GrowupHome;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class GrowupHolder extends BaseViewHolder<GrowupHome> {

    private Context mContext;
    private RecyItemGrowupBinding mBinding;
    private int[] mDimens;

    public GrowupHolder(Context mContext, RecyItemGrowupBinding mBinding, View root, int[] dimens) {
        super(root);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens = dimens;
    }

    public void bind(GrowupHome info, int height) {
        mBinding.tvName.setText(StringUtil.initValue(info.getName(), 1));
        // The click is registered again on every bind. The notification carries only action 0 and
        // no item data.
        RxView.clicks(mBinding.layoutItem, view -> {
            notifyItemAction(0);
        });

    }
}
