/*
 * Binds one picture-card row in a video course list. The constructor sizes the picture, its frame,
 * the bottom area and the overlay from a width and height pair from the caller, making the
 * container and frame dp_4 larger than the picture. bind loads the cover with rounded corners and
 * sets the title, duration, trial badge, study icon, lock or play icon, and a highlight frame for
 * the playing lesson. Unlike VideoCourseHolder, an unlocked lesson that is not playing hides its
 * state icon instead of showing a pause icon.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseVideoPicBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class VideoCoursePicHolder extends BaseViewHolder<Link> {
    public RecyItemCourseVideoPicBinding mBinding;
    /**
     * Picture size in pixels, with index 0 the width and index 1 the height. An empty array keeps
     * the layout's own sizes, and a non-empty one must hold at least two entries.
     */
    private int[] mDimens;
    private Context mContext;
    public UserInfo userInfo;

    public VideoCoursePicHolder(Context context, RecyItemCourseVideoPicBinding binding, View view, int[] dimens) {
        super(view);
        mBinding = binding;
        mDimens = dimens;
        mContext = context;

        //学习状态
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mBinding.ivStudyState.getLayoutParams();
        // The margin is a screen fraction via ViewUtils.setWidth, not a fraction of the picture
        // width.
        lp1.leftMargin = ViewUtils.setWidth(0.024f);

        // Only phones get dp_8 of vertical padding above and below the row.
        if (!DensityUtil.isTablet(mContext)) {
            mBinding.llContainer.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_8), 0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_8));
        }

        if (mDimens.length > 0) {
            // The container and frame are dp_4 wider than the picture, and the frame is also dp_4
            // taller, so its background shows as a border around the picture. For example, a 300
            // by 200 picture with dp_4 at 8 px gets a 308 by 208 frame.
            mBinding.llContainer.getLayoutParams().width = dimens[0] + mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            mBinding.ivPic.getLayoutParams().width = dimens[0];
            mBinding.ivPic.getLayoutParams().height = dimens[1];
            mBinding.framelayout.getLayoutParams().width = dimens[0] + mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            mBinding.framelayout.getLayoutParams().height = dimens[1] + mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
            mBinding.layoutBottom.getLayoutParams().width = dimens[0];
            mBinding.layoutOver.getLayoutParams().width = dimens[0];
        }
    }

    @Override
    public void bind(Link link, int position) {
        userInfo = MMKVUtils.getInstance().getUser();
        mBinding.tvVideoItemName.setText(StringUtil.initValue(link.getName(), 1));
        mBinding.tvLength.setText(StringUtil.initValue(link.getTime(), 1));
        // The cover URL is AppContext.picUrl() followed by the link's picture path, loaded with a
        // corner value of 8.
        GlideUtil.intoCorner(mContext, 8, AppContext.picUrl() + link.getPicUrl(), mBinding.ivPic);

        mBinding.ivFree.setVisibility(link.getTrialclass() == 1 ? View.VISIBLE : View.GONE);

        // Only pass status 0 shows the incomplete icon.
        if (link.getPassStatus() == 0) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_not_complete, mBinding.ivStudyState);
        } else {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_complete, mBinding.ivStudyState);
        }
        // The lock wins over playing, and a lesson that is unlocked and not playing hides the
        // icon. Each branch sets visibility explicitly so recycled views are reset.
        if (link.getUnlock() == 0) {
            mBinding.ivState.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_lock_pic, mBinding.ivState);
        } else if (link.isPlaying()) {
            mBinding.ivState.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.ic_c_video_play_pic, mBinding.ivState);
        } else {
            mBinding.ivState.setVisibility(View.GONE);
        }

        if (link.isPlaying()) {
            mBinding.tvVideoItemName.setTextColor(getColor(R.color.audio_play_text));
            // The playing lesson's frame uses the highlight shape, and the others reset to white
            // so a recycled frame loses an old highlight.
            mBinding.framelayout.setBackgroundResource(R.drawable.shape_video_bg);
        } else {
            mBinding.tvVideoItemName.setTextColor(getColor(R.color.text_color1));
            mBinding.framelayout.setBackgroundResource(R.color.white);
        }
        // Tapping the row reports action 0 with the bound link.
        RxView.clicks(mBinding.llContainer, v -> {
            notifyItemAction(0, link);
        });
    }
}
