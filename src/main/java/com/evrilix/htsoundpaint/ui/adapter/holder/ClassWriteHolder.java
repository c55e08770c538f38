/*
 * Binds a Classes record into a square writing-class card with the name, a rounded thumbnail, a
 * lock mask, a finished marker and a trial badge. The constructor applies an optional dimension
 * array once. bind resets each overlay's visibility so a recycled holder shows only the current
 * record's state. Clicks on the card go out as item action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ClassWriteHolder extends BaseViewHolder<Classes> {
    private int[] mDimens;
    private Context mContext;
    private RecyItemWriteClassBinding mBinding;

    public ClassWriteHolder(Context mContext, RecyItemWriteClassBinding mBinding, View itemView, int[] mDimens) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens = mDimens;
        // Index 0 is the side of the square block, image and mask; index 2 is the name's top
        // margin; 3 and 4 set the finished icon size; 5 and 6 set the trial badge size. The casts
        // expect the name to sit in a LinearLayout and both icons in a FrameLayout.
        if (mDimens.length > 0) {
            mBinding.imgBlock.getLayoutParams().width = mDimens[0];
            mBinding.imgBlock.getLayoutParams().height = mDimens[0];
            mBinding.ivClass.getLayoutParams().height=mDimens[0];
            mBinding.ivClass.getLayoutParams().width=mDimens[0];
            mBinding.ivUnlock.getLayoutParams().height=mDimens[0];
            mBinding.ivUnlock.getLayoutParams().width=mDimens[0];
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.tvClassName.getLayoutParams();
            layoutParams.topMargin = mDimens[2];
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBinding.ivPassStatus.getLayoutParams();
            layoutParams1.width=mDimens[3];layoutParams1.height=mDimens[4];
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mBinding.ivState.getLayoutParams();
            layoutParams2.width=mDimens[5];layoutParams2.height=mDimens[6];
        }
    }

    @Override
    public void bind(Classes data, int pos) {
        mBinding.tvClassName.setText(StringUtil.initValue(data.getClassName(), 1));
        GlideUtil.intoCorner(mContext,12,AppContext.picUrl() + data.getPicSmall(),mBinding.ivClass);
        GlideUtil.intoCorner(mContext,12f,R.mipmap.ic_write_unlock_mask,mBinding.ivUnlock);
        if (data.getUnlock()==0){
            mBinding.ivUnlock.setVisibility(View.VISIBLE);
        }else {
            mBinding.ivUnlock.setVisibility(View.GONE);
        }
        // The finished icon is loaded only for a passed class; passStatus 0 just hides the view.
        if (data.getPassStatus()==0){
            mBinding.ivPassStatus.setVisibility(View.GONE);
        }else {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_write_finish,mBinding.ivPassStatus);
            mBinding.ivPassStatus.setVisibility(View.VISIBLE);
        }
        // The trial badge appears only when trialclass is exactly 1, and is hidden for any other
        // value.
        mBinding.ivState.setVisibility(data.getTrialclass()==1?View.VISIBLE:View.GONE);
        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));

    }
}
