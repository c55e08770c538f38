/*
 * Builds one entry in the free-reading works wall. The constructor sizes views from a ViewBean and
 * wires the seek bar, and bind fills the entry from one recorded work. The owner's name and avatar
 * come from the PerusalWorkWall passed in at construction, so every entry built with the same wall
 * shows the same user. The date, play state and progress come from each work. Seek-bar drags go to
 * the caller's SeekBarChangeListener, and play and share taps go out through notifyItemAction with
 * codes 0 and 1, each with the work itself.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.SeekBarChangeListener;
import com.evrilix.htsoundpaint.databinding.RecyItemIntreadWallBinding;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 自由识读作品展列表item类
 */
public class IntReadWallHolder extends BaseViewHolder<PerusalWorkWall.PerusalWork> {
    public RecyItemIntreadWallBinding mBinding;
    private Context mContext;
    /**
     * 作品展数据
     */
    private PerusalWorkWall workWall;

    public IntReadWallHolder(Context mContext, RecyItemIntreadWallBinding mBinding, View itemView, int mMaskHeight, ViewBean bean, PerusalWorkWall maindata, SeekBarChangeListener listener) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.workWall=maindata;
        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) mBinding.layoutItem.getLayoutParams();
        itemParams.width= bean.getItemWidth();
        itemParams.topMargin=bean.getItemMarginLeft();
        mBinding.layoutItem.setPadding(bean.getItemMarginLeft(),bean.getItemMarginTop(),bean.getItemMarginLeft(),bean.getItemMarginTop());
        mBinding.ivPic.getLayoutParams().width=bean.getItemPicSize();
        mBinding.ivPic.getLayoutParams().height=bean.getItemPicSize();

        LinearLayout.LayoutParams maskParams1 = (LinearLayout.LayoutParams) mBinding.layoutContent.getLayoutParams();
        maskParams1.height=bean.getItemPicSize();
        maskParams1.leftMargin=bean.getStarLeftMargin();

        LinearLayout.LayoutParams maskParams2 = (LinearLayout.LayoutParams) mBinding.ivShare.getLayoutParams();
        maskParams2.width=bean.getShareWidth();
        maskParams2.height=bean.getShareHeight();
        maskParams2.leftMargin=bean.getItemMarginLeft();

        mBinding.ivPlay.getLayoutParams().width=bean.getPlaySize();
        mBinding.ivPlay.getLayoutParams().height=bean.getPlaySize();

        LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) mBinding.layoutProgress.getLayoutParams();
        progressParams.topMargin=bean.getProgressTopMargin();
        LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) mBinding.tvLength.getLayoutParams();
        // Places the duration text past the play button plus a gap of 11 dip converted by
        // DensityUtil; for example, a 60 px button with a 22 px gap gives an 82 px margin.
        timeParams.leftMargin=bean.getPlaySize()+ DensityUtil.dip2px(mContext,11f);

        // Sizes are given in raw pixels, so the bean's computed values apply as they are, without
        // scaling by the system font setting.
        mBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,bean.getTextSize1());
        mBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,bean.getTextSize2());

        drawable= ImageUtils.getDrawableShape(R.color.white,bean.getItemMarginTop(),1);
        mBinding.layoutItem.setBackground(drawable);
        //拖动进度条
        mBinding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress changes are not forwarded; only the start and end of a drag reach the
            // listener, which gets the SeekBar and can read its position. With a null listener,
            // drags only move the bar.
            @Override//实时的进度改变
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override//滑动时调用此方法
            public void onStartTrackingTouch(SeekBar seekBar) {
                if(listener!=null){
                    listener.onStartTrackingTouch(seekBar);
                }

            }
            //滑动停止时调用此方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(listener!=null){
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });

    }
    /**
     * 列表项背景
     */
    private Drawable drawable;

    public void bind(PerusalWorkWall.PerusalWork itemData, int position) {
        // Skips binding when either the wall or the work is null, leaving the views as the last
        // bind set them.
        if (workWall != null&&itemData!=null) {
            mBinding.tvName.setText(StringUtil.initValue(workWall.getUserName(),1));
            mBinding.tvDate.setText(StringUtil.initValue(itemData.getCreateTime(),1));
            GlideUtil.intoDefault(mContext, AppContext.picUrl()+workWall.getUserPic(), mBinding.ivPic,new int[0]);
            //播放或者停止状态
            if(itemData.getPlayState()== MediaPlayerManager.PLAYING){
                GlideUtil.intoDefault(mContext, R.mipmap.intread_wall_item_play, mBinding.ivPlay);
            }else {
                GlideUtil.intoDefault(mContext, R.mipmap.intread_wall_item_pause, mBinding.ivPlay);
            }
            // The bar's progress and max use the same units as getCurrentpPosition and
            // getDuration, and the label shows that position formatted by DateUtil.
            mBinding.tvLength.setText(DateUtil.formatTime(itemData.getCurrentpPosition()));
            mBinding.sbAudio.setProgress(itemData.getCurrentpPosition());
            mBinding.sbAudio.setMax(itemData.getDuration());

            RxView.clicks(mBinding.ivPlay, v -> notifyItemAction(0,itemData));
            RxView.clicks(mBinding.ivShare, v -> notifyItemAction(1,itemData));
        }
    }

}
