/*
 * Binds ImagePreviewBean entries into thumbnails with rounded corners, showing a play flag and the
 * video's first frame when the URL is a video. Relative URLs are prefixed with
 * AppContext.picUrl(), and thumbnail taps go to the adapter's child-click callback.
 */
package com.evrilix.htsoundpaint.module.act.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCommentPicBinding;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.luck.picture.lib.config.PictureMimeType;

public class CommentImageAdapter
        extends BaseBindingAdapter<ImagePreviewBean, RecyItemCommentPicBinding> {

    private Drawable blockDrawable;
    private int radius;

    public CommentImageAdapter(int layoutId) {
        super(layoutId);
        // Sizes scale with ViewUtils.getWidthScaleForPhone(375): at a scale of 2.0 the corner
        // radius is 12 px and the shape drawable gets 32, both computed once and shared by all
        // items.
        float scale = ViewUtils.getWidthScaleForPhone(375);
        blockDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (16 * scale));
        radius = (int) (6 * scale);
        addChildClickViewIds(R.id.iv_comment);//图片 视频
    }

    private RecyItemCommentPicBinding vb;

    @Override
    public void convert(BaseBindingHolder<RecyItemCommentPicBinding> holder,
            ImagePreviewBean item) {
        vb = holder.getViewBinding();
        String url = item.getUrl();
        // An empty URL returns before any view is touched, so the row keeps whatever the recycled
        // holder last showed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The check uses the URL alone; videos show the play flag over the frame URL from
        // VideoUtils, while images load directly with the flag hidden.
        if (PictureMimeType.isUrlHasVideo(url)) {//视频
            vb.ivVideoFlag.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_stop, vb.ivVideoFlag);
            //第一帧
            String firstUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + item.getUrl());
            GlideUtil.intoCornerForPx(getContext(), radius, firstUrl, vb.ivPic);
        } else {
            vb.ivVideoFlag.setVisibility(View.GONE);
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getUrl(), vb.ivPic);
        }
    }

}
