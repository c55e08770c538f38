/*
 * Shows one writing-practice entry as a picture and a line of text, with the row laid out once
 * from a dimension array at construction.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemStudyMainBinding;
import com.evrilix.htsoundpaint.model.bean.WriteHanzi;
import com.evrilix.htsoundpaint.util.GlideUtil;

/**
 * comment: 书写练习
 */
public class ReportWriteHolder extends BaseViewHolder<WriteHanzi> {
    private Context mContext;
    private RecyItemStudyMainBinding mBinding;

    private int[] mDimens;

    public ReportWriteHolder(Context context, RecyItemStudyMainBinding binding, View itemView, int[] dimens) {
        super(itemView);
        this.mContext = context;
        this.mBinding = binding;

        this.mDimens = dimens;
        // A non-empty dimens needs four entries, in this order: row height, square picture size,
        // picture left margin and text left margin. Both casts below require RelativeLayout
        // params.
        if (dimens.length > 0){
            mBinding.layoutItem.getLayoutParams().height = mDimens[0];

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivPic.getLayoutParams();
            layoutParams.width = dimens[1];
            layoutParams.height = dimens[1];
            layoutParams.leftMargin = dimens[2];

            RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) mBinding.tvDesc.getLayoutParams();
            tvParams.leftMargin = mDimens[3];

        }
    }


    // -----------数据绑定-------------
    public void bind(WriteHanzi data, int posotion) {
        mBinding.tvDesc.setText(data.getWriteMain());
        // The picture URL is the shared picUrl prefix joined directly to the item's image path.
        GlideUtil.intoDefault(mContext, AppContext.picUrl()+data.getImg(), mBinding.ivPic);

    }

}
