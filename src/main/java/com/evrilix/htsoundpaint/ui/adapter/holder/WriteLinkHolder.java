/*
 * Shows one character picture in a selectable grid. Optional dimensions set the cell and picture
 * sizes, and bind loads the picture and shows the check mark for the selected item. A tap on the
 * cell reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteBinding;
import com.evrilix.htsoundpaint.model.bean.WriteHanzi;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class WriteLinkHolder extends BaseViewHolder<WriteHanzi> {
    private Context mContext;
    private RecyItemWriteBinding mBinding;
    private int[] mDimens;


    public WriteLinkHolder(Context context, RecyItemWriteBinding binding, View view, int[] dimens) {
        super(view);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        // When dimens is not empty it needs four entries: cell width and height, then picture
        // width and height.
        if (mDimens.length > 0) {
            mBinding.llItem.getLayoutParams().width = mDimens[0];
            mBinding.llItem.getLayoutParams().height = mDimens[1];
            mBinding.ivPic.getLayoutParams().width = mDimens[2];
            mBinding.ivPic.getLayoutParams().height = mDimens[3];
        }

    }

    public void bind(WriteHanzi item, int position) {
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + item.getImg(), mBinding.ivPic);
        // Only isSel equal to 1 shows the mark; 0 or any other value hides it, so a recycled cell
        // does not keep an old mark.
        mBinding.ivSel.setVisibility(item.getIsSel() == 1 ? View.VISIBLE : View.GONE);
        RxView.clicks(mBinding.llItem, t -> notifyItemAction(0));
    }

}
