/*
 * Binds a ClassLevel record into a level tile for the writing screens, choosing the selected or
 * normal picture and a background marker by current-study state. Sizes come once from an optional
 * dimension array, and clicks on the image go out as item action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemClassWriteLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ClassWriteLevelHolder extends BaseViewHolder<ClassLevel> {
    private Context mContext;
    private RecyItemClassWriteLevelBinding mBinding;
    private int[] mDimens;

    public ClassWriteLevelHolder(Context mContext, RecyItemClassWriteLevelBinding mBinding, View itemView, int[] mDimens) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens = mDimens;
        // Index 0 and 1 size the tile, and 2 and 3 size the image inside it, which the cast
        // expects to sit in a RelativeLayout.
        if (mDimens.length > 0) {
            mBinding.rlItem.getLayoutParams().width = mDimens[0];
            mBinding.rlItem.getLayoutParams().height = mDimens[1];
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivItem.getLayoutParams();
            layoutParams.width=mDimens[2];
            layoutParams.height=mDimens[3];
        }
    }

    @Override
    public void bind(ClassLevel data, int pos) {
        // Only curStudy 1 loads the selected picture and shows the marker; otherwise the marker is
        // hidden, so a recycled tile drops it.
        if (data.getCurStudy()==1){
            GlideUtil.intoDefault(mContext,AppContext.picUrl()  + data.getPicSelected(),mBinding.ivItem);
            GlideUtil.intoDefault(mContext,R.mipmap.ic_level_item_bg,mBinding.ivLocation);
            mBinding.ivLocation.setVisibility(View.VISIBLE);
        }else {
            GlideUtil.intoDefault(mContext,AppContext.picUrl()  + data.getPic(),mBinding.ivItem);
            mBinding.ivLocation.setVisibility(View.GONE);
        }
        RxView.clicks(mBinding.ivItem, v -> notifyItemAction(0));

    }
}
