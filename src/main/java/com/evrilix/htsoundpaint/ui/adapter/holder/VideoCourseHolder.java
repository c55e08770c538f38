/*
 * Binds one row in a video course list. The constructor derives a base width mWidth from a screen
 * fraction through ViewUtils.setWidth, larger on tablets, and sizes the container, content block,
 * title and study-state icon as fractions of it. Each bind sets the title, duration, trial badge,
 * study state, lock or play icon, play highlight and click hook. Both branches of every state it
 * touches are set, so recycled views do not carry old values.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class VideoCourseHolder extends BaseViewHolder<Link> {
    public RecyItemCourseVideoBinding mBinding;
    private Context mContext;
    /**
     * Base width in pixels, computed once per holder; the other sizes here are fractions of it.
     */
    private int mWidth;
    public UserInfo userInfo;

    public VideoCourseHolder(Context context, RecyItemCourseVideoBinding binding, View view, int type) {
        super(view);
        mBinding = binding;
        mContext = context;
        // Example with mWidth 400: a phone gets 9 px padding on each side, a 321 px content block
        // and a 228 px title, while a tablet gets a 285 px title.
        if (DensityUtil.isTablet(mContext)) {
            mWidth = ViewUtils.setWidth(0.283f);
            ViewGroup.LayoutParams lp = mBinding.llContainer.getLayoutParams();
            lp.width = mWidth;
            mBinding.tvVideoItemName.getLayoutParams().width = (int) (mWidth * 0.713f);
        } else {
            mWidth = ViewUtils.setWidth(0.315f);
            mBinding.llContainer.setPadding((int) (mWidth * 0.024f), 0, (int) (mWidth * 0.024f), 0);
            mBinding.rlContent.getLayoutParams().width = (int) (mWidth * 0.804f);
            mBinding.tvVideoItemName.getLayoutParams().width = (int) (mWidth * 0.57f);
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.ivStudyState.getLayoutParams();
        // Applies on both layouts; with mWidth 400 the margin is 31 px.
        lp.leftMargin = (int) (mWidth * 0.078f);
    }

    @Override
    public void bind(Link link, int position) {
        // Reread from MMKVUtils on each bind and kept in the public field.
        userInfo = MMKVUtils.getInstance().getUser();
        mBinding.tvVideoItemName.setText(StringUtil.initValue(link.getName(), 1));
        mBinding.tvLength.setText(StringUtil.initValue(link.getTime(), 1));
        mBinding.ivFree.setVisibility(link.getTrialclass() == 1 ? View.VISIBLE : View.GONE);

        // Only pass status 0 counts as not studied; any other value shows the studied label and
        // icon.
        if (link.getPassStatus() == 0) {
            mBinding.tvState.setText("未学习");
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_not_complete, mBinding.ivStudyState);
        } else {
            mBinding.tvState.setText("已学习");
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_complete, mBinding.ivStudyState);
        }

        // The lock takes precedence, so a locked lesson shows the lock icon even while isPlaying
        // is true. Unlocked lessons show the play or pause icon.
        if (link.getUnlock() == 0) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_lock, mBinding.ivState);
        } else if (link.isPlaying()) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_play, mBinding.ivState);
        } else {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_pause, mBinding.ivState);
        }

        if (link.isPlaying()) {
            mBinding.tvVideoItemName.setTextColor(getColor(R.color.audio_play_text));
            mBinding.tvPlayState.setVisibility(View.VISIBLE);
            mBinding.layoutNotPlay.setVisibility(View.GONE);
            // Only tablets swap the container background; phones keep the layout's own background
            // in both states.
            if (DensityUtil.isTablet(mContext)) {
                mBinding.llContainer.setBackgroundResource(R.drawable.shape_video_bg);
            }
        } else {
            mBinding.tvVideoItemName.setTextColor(getColor(R.color.text_color1));
            mBinding.tvPlayState.setVisibility(View.GONE);
            mBinding.layoutNotPlay.setVisibility(View.VISIBLE);
            if (DensityUtil.isTablet(mContext)) {
                mBinding.llContainer.setBackgroundResource(R.drawable.shape_video_bg_nor);
            }
        }
        // Tapping anywhere on the container reports action 0 with the bound link.
        RxView.clicks(mBinding.llContainer, v -> {
            notifyItemAction(0, link);
        });
    }
}
