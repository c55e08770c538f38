/*
 * Binds one video row. The cover is loaded and sized from the width given at construction, and the
 * video box takes the returned image height. The title, order text, author, play highlight, free
 * badge and lock icon are filled from the video, the stored user and the pay status the caller
 * passes in.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemVideoBinding;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class VideoHolder extends BaseViewHolder<Video> {
    public RecyItemVideoBinding mBinding;
    private Context mContext;
    private int mWidth;
    public UserInfo userInfo;

    public VideoHolder(Context context, RecyItemVideoBinding binding, View view,int width) {
        super(view);
        mBinding = binding;
        mWidth = width;
        mContext = context;
    }

    /**
     * thisPayStatus comes from the caller rather than from the video, and userInfo is reread from
     * MMKVUtils on each bind.
     */
    public void bind(Video video, int position, int thisPayStatus) {
        userInfo = MMKVUtils.getInstance().getUser();
        mBinding.tvVideoItemName.setText(video.getTitle());
        int height = ImageViewUtil.setImageSizeForWidth(mContext, 2, mWidth
                , 8, 151, 85, mBinding.ivVideo
                , AppContext.picUrl()+ video.getCover());
        // The video box takes the height computed for the cover so the two stay the same size.
        mBinding.rlVideo.getLayoutParams().height = height;
        mBinding.tvVideoItemCount.setText(video.getSort());
        mBinding.tvVideoItemAuthor.setText("作者：" + StringUtil.initValue(video.getAuthor(), 1));
        if (video.isPlaying()) {
            mBinding.llContainer.setBackgroundResource(R.mipmap.video_shape_bg);
            mBinding.tvVideoItemName.setTextColor(getColor(R.color.audio_play_text));
            mBinding.tvPlayState.setVisibility(View.VISIBLE);
        } else {
            mBinding.llContainer.setBackgroundResource(R.color.white);
            mBinding.tvVideoItemName.setTextColor(getColor(R.color.text_color_new));
            mBinding.tvPlayState.setVisibility(View.GONE);
        }

        ImageViewUtil.setFreeStatus(video.getFreed(),mBinding.ivFree, DensityUtil.dip2px(mContext,8f));

        // The lock shows only when the pay status is 0, getFreed is 0 and the user's vip flag is 0
        // or 2, so a vip flag of 1 never shows it. userInfo must be non-null for this check.
        if (thisPayStatus == 0 && video.getFreed() == 0 && (userInfo.getVipFlag() == 0 || userInfo.getVipFlag() == 2)) {
            mBinding.ivLock.setVisibility(View.VISIBLE);
        }else{
            mBinding.ivLock.setVisibility(View.GONE);
        }
        // Tapping the row reports action 0 with the bound video.
        RxView.clicks(mBinding.llContainer, v -> {
            notifyItemAction(0,video);
        });
    }
}
