/*
 * Shows one course tile. The constructor can resize the tile, and bind loads its small picture and
 * shows the lock overlay for locked courses. A tap on the picture reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemZbBrandBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ZhongbaiBrandHolder extends BaseViewHolder<Classes> {
    private Context mContext;
    private RecyItemZbBrandBinding mBinding;
    private int[] mDimens;

    public ZhongbaiBrandHolder(Context context, RecyItemZbBrandBinding binding, View view, int[] dimens) {
        super(view);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        // A non-empty dimens gives the tile's width at index 0 and its height at index 1.
        if (mDimens.length > 0) {
            mBinding.rlItem.getLayoutParams().width = mDimens[0];
            mBinding.rlItem.getLayoutParams().height = mDimens[1];
        }
    }

    public void bind(Classes item, int position) {
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + item.getPicSmall(), mBinding.ivItem);
        // Only unlock equal to 0 shows the overlay; any other value hides it with GONE.
        mBinding.rlNotLock.setVisibility(item.getUnlock() == 0 ? View.VISIBLE  : View.GONE);
        RxView.clicks(mBinding.ivItem, t -> notifyItemAction(0));
    }

}
