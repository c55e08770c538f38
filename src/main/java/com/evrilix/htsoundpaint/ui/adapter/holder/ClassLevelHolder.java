/*
 * Binds a ClassLevel record into one level tile whose image and location marker depend on whether
 * it is the level currently studied. The constructor applies optional sizes once, and clicks on
 * the image go out as item action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemClassLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ClassLevelHolder extends BaseViewHolder<ClassLevel> {
    private Context mContext;
    private RecyItemClassLevelBinding mBinding;
    private int[] mDimens;

    public ClassLevelHolder(Context mContext, RecyItemClassLevelBinding mBinding, View itemView, int[] mDimens) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens = mDimens;
        // Index 0 sets the tile width. The location marker is a square 0.114 of index 1, so 500
        // gives 57 px, and index 2 sets its left margin. The cast expects the marker to sit in a
        // RelativeLayout.
        if (mDimens.length > 0) {
            mBinding.rlItem.getLayoutParams().width = mDimens[0];
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivLocation.getLayoutParams();
            layoutParams.width=(int)(0.114f*mDimens[1]);
            layoutParams.height=(int)(0.114f*mDimens[1]);
            layoutParams.leftMargin = mDimens[2];
        }
    }

    @Override
    public void bind(ClassLevel data, int pos) {
        // curStudy 1 loads the selected picture and shows the marker; any other value loads the
        // normal picture and hides the marker.
        if (data.getCurStudy()==1){
            GlideUtil.intoDefault(mContext,AppContext.picUrl()  + data.getPicSelected(),mBinding.ivItem);
            GlideUtil.intoDefault(mContext,R.drawable.course_menu_location,mBinding.ivLocation);
            mBinding.ivLocation.setVisibility(View.VISIBLE);
        }else {
            GlideUtil.intoDefault(mContext,AppContext.picUrl()  + data.getPic(),mBinding.ivItem);
            mBinding.ivLocation.setVisibility(View.GONE);
        }
        RxView.clicks(mBinding.ivItem, v -> notifyItemAction(0));

    }
}
