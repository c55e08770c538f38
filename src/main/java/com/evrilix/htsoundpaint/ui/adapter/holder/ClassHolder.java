/*
 * Binds a Classes record into a simpler class card showing the name, a rounded thumbnail, a
 * not-unlocked overlay and a pass marker. The constructor sizes the views once from an optional
 * dimension array, and clicks on the card go out as item action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class ClassHolder extends BaseViewHolder<Classes> {
  private int[] mDimens;
    private Context mContext;
    private RecyItemClassBinding mBinding;

    public ClassHolder(Context mContext, RecyItemClassBinding mBinding, View itemView, int[] mDimens){
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens=mDimens;
        // Index 0 and 1 give the image block width and height, and index 2 the description height.
        // The pass icon is a square 0.323 of the block height, so a 300 px block gives (int)96.9 =
        // 96 px.
        if (mDimens.length>0){
            mBinding.imgBlock.getLayoutParams().width = mDimens[0];
            mBinding.imgBlock.getLayoutParams().height = mDimens[1];
            mBinding.llDes.getLayoutParams().height=mDimens[2];
            mBinding.llDes.getLayoutParams().width=mDimens[0];
            mBinding.ivPassStatus.getLayoutParams().height=(int)(mDimens[1]*0.323f);
            mBinding.ivPassStatus.getLayoutParams().width=(int)(mDimens[1]*0.323f);
            int dp_6= ViewUtils.setWidth(0.012f);
            mBinding.llItem.setPadding(dp_6,dp_6,dp_6,0);
        }
    }

    @Override
    public void bind( Classes data, int pos) {
        mBinding.tvClassName.setText(StringUtil.initValue(data.getClassName(), 1));
        GlideUtil.intoCorner(mContext,14,AppContext.picUrl() + data.getPicSmall(),mBinding.ivClass);
        // Both visibility branches are set explicitly, so a recycled holder never keeps the
        // previous record's overlay or marker.
        if (data.getUnlock()==0){
            mBinding.rlNotLock.setVisibility(View.VISIBLE);
        }else {
            mBinding.rlNotLock.setVisibility(View.GONE);
        }
        if (data.getPassStatus()==0){
            mBinding.ivPassStatus.setVisibility(View.GONE);
        }else {
            mBinding.ivPassStatus.setVisibility(View.VISIBLE);
        }
        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));

    }
}
