/*
 * Shows the images attached to an answer, where each entry is either a picture or a video. Videos
 * get a stop-flag overlay and use a first-frame cover URL from VideoUtils as the picture, while
 * pictures load straight from the app's picture base URL; both are drawn with the same rounded
 * corners.
 */
package com.evrilix.htsoundpaint.module.course.common.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemSpeakPicBinding;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * description ：回答问题图片适配器
 */
public class SpeakImageAdapter extends BaseBindingAdapter<ImagePreviewBean, RecyItemSpeakPicBinding> {

    private RecyItemSpeakPicBinding vb;
    private Drawable blockDrawable;
    private int radius;

    public SpeakImageAdapter(int layoutResId) {
        super(layoutResId);
        // Sizes are scaled against a 375-wide phone design, so at a scale of 2.0 the white block
        // corner becomes 32 px and the picture radius 12 px.
        float wScale = ViewUtils.getWidthScaleForPhone(375);
        blockDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (wScale * 16));
        radius = (int) (wScale * 6);
        addChildClickViewIds(R.id.iv_comment);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemSpeakPicBinding> holder, ImagePreviewBean item) {
        vb = holder.getViewBinding();
        // An entry with an empty URL binds nothing at all.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // PictureMimeType judges from the URL whether the entry is a video, which picks the
            // overlay and the cover source.
            if (PictureMimeType.isUrlHasVideo(item.getUrl())) {
                vb.ivVideoFlag.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_stop, vb.ivVideoFlag);
                //取视频首帧作为封面
                String videoCoverUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + item.getUrl());
                GlideUtil.intoCornerForPx(getContext(), radius, videoCoverUrl, vb.ivPic);
            } else {
                vb.ivVideoFlag.setVisibility(View.GONE);
                GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getUrl(), vb.ivPic);
            }
        }
    }

}
