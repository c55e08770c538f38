/*
 * Builds one row of the free-reading class list. The constructor sizes every child view once, from
 * the pixel measurements in an IntreadBean. bind then fills the row from a Classes item each time
 * the holder is reused. The same bean also supplies the corner radius and the course type that
 * decides whether the name strip shows. Taps on the content area are reported through
 * notifyItemAction with code 2.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemIntreadClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.IntreadBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 自由识读列表item类
 */
public class IntReadHolder extends BaseViewHolder<Classes> {
    public RecyItemIntreadClassBinding mBinding;
    private Context mContext;
    /**
     * 布局尺寸数据
     */
    private IntreadBean bean;

    public IntReadHolder(Context mContext, RecyItemIntreadClassBinding mBinding, View itemView, int mMaskHeight, IntreadBean bean) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.bean = bean;
        mBinding.llItem.getLayoutParams().height= bean.getItemHeight();
        mBinding.ivBookSets.getLayoutParams().width=bean.getBookSetWidth();
        mBinding.ivBookSets.getLayoutParams().height=bean.getBookSetHeight();

        // The first mask sits in a FrameLayout and the content in a RelativeLayout, so each needs
        // its own LayoutParams cast; both get the same size and bottom gap and differ only in left
        // offset.
        FrameLayout.LayoutParams maskParams1 = (FrameLayout.LayoutParams) mBinding.ivMask1.getLayoutParams();
        maskParams1.width=bean.getMaskWidth();
        maskParams1.height=bean.getMaskHeight();
        maskParams1.leftMargin=bean.getMaskLeft1();
        maskParams1.bottomMargin=bean.getBottomSpace();
        RelativeLayout.LayoutParams maskParams2 = (RelativeLayout.LayoutParams) mBinding.layoutContent.getLayoutParams();
        maskParams2.width=bean.getMaskWidth();
        maskParams2.height=bean.getMaskHeight();
        maskParams2.leftMargin=bean.getMaskLeft2();
        maskParams2.bottomMargin=bean.getBottomSpace();

        mBinding.ivFree.getLayoutParams().width=bean.getFreeWidth();
        mBinding.ivFree.getLayoutParams().height=bean.getFreeHeight();

        mBinding.layoutStar.getLayoutParams().width=bean.getStarBgWidth();
        mBinding.layoutStar.getLayoutParams().height=bean.getStarBgHeight();
        mBinding.ivStar.getLayoutParams().width=bean.getStarWidth();
        mBinding.ivStar.getLayoutParams().height=bean.getStarHeight();

        RelativeLayout.LayoutParams bookParams = (RelativeLayout.LayoutParams) mBinding.tvOrderNumber.getLayoutParams();
        bookParams.height=bean.getOrderNumHeight();
        // The number label's top margin equals its own height, pushing it down by one label
        // height, and the negative left margin moves it left by getFlagLeft pixels.
        bookParams.topMargin=bean.getOrderNumHeight();
        bookParams.leftMargin=-bean.getFlagLeft();
        mBinding.tvName.getLayoutParams().height=bean.getOrderNumHeight();

        // Built once here and shared by every bind whose course type is 10, rather than creating a
        // new drawable for each row.
        bottomBg=ImageUtils.getDrawableShapeBlrForPx(R.color.intread_main_item_bg,bean.getRadius());
    }
    /**
     * 名称背景
     */
    private Drawable bottomBg;

    public void bind(Classes itemData, int position) {
        if (itemData != null) {
            // Positions are zero-based but shown one-based with two digits: position 0 gives "01",
            // 8 gives "09" and 9 gives "10".
            mBinding.tvOrderNumber.setText(position<9?("0" + (position + 1)):((position + 1)+""));
            // An unlock value of 1 hides the lock icon and any other value shows it; a trial-class
            // value of 1 shows the free badge.
            mBinding.ivUnlock.setVisibility(itemData.getUnlock()==1?View.GONE:View.VISIBLE);
            mBinding.ivFree.setVisibility(itemData.getTrialclass()==1?View.VISIBLE:View.GONE);
            GlideUtil.intoDefault(mContext, itemData.getPassStatus()==1? R.mipmap.intread_star:R.mipmap.intread_star_null, mBinding.ivStar);
            GlideUtil.intoCornerCropForPx(mContext, bean.getRadius(),AppContext.picUrl()+itemData.getPicSmall(),mBinding.ivPic);
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mBinding.layoutContainer.getLayoutParams();
            // Both branches assign gravity so a reused holder never keeps the previous row's
            // placement; position 0 sits at the bottom and 1 at the top, giving a zigzag.
            if(position%2==0){
                contentParams.gravity= Gravity.BOTTOM;//每偶数个素材底部依次显示
            }else{
                contentParams.gravity= Gravity.TOP;//每奇数个素材顶部依次显示
            }
            //课程类型为10  带名称
            if(bean.getCourseType()==10){
                mBinding.tvName.setText(StringUtil.initValue(itemData.getIntroduce(),1));
                mBinding.tvName.setBackground(this.bottomBg);
                mBinding.tvName.setVisibility(View.VISIBLE);
            }else{
                mBinding.tvName.setVisibility(View.GONE);
            }
            RxView.clicks(mBinding.layoutContainer, v -> notifyItemAction(2));
        }
    }

}
