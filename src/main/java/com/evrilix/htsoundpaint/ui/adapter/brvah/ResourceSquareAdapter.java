/*
 * Binds album items into square cover cells. It shares its sizing setup with the rectangle adapter
 * and adds a media-type flag overlay and exposure tracking. The constructor fixes the radius,
 * badge margin and badge width, either from a tablet scale or as fractions of the real width.
 * `convert` stores the holder's binding in `vb`, which `initItemView` depends on, and then fills
 * in the cover, badge, type flag and free marker for each album.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverAudioBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class ResourceSquareAdapter<T> extends BaseBindingAdapter<T, RecyItemCoverAudioBinding> {

    /**
     * Overwritten with the current album's freed value on each bind; only used to pass to
     * ImageViewUtil.
     */
    private int freed;
    private int radius;   //个角圆弧大小
    private int minWidth;  //标签宽度
    private int rightMargin;  //标签外边距
    private int textsize;
    /**
     * Binding of the holder currently being bound; must be set before `initItemView` runs.
     */
    private RecyItemCoverAudioBinding vb;

    public ResourceSquareAdapter(int layoutResId) {
        super(layoutResId);
        // On a 1080 px phone: radius 45, margin 14, minWidth 123 (width times 0.042, 0.013 and
        // 0.114, truncated).
        if (DensityUtil.isTablet(AppContext.getContext())) {
            float scale = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (20 * scale);
            rightMargin = (int) (10 * scale);
            minWidth = (int) (64 * scale);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.042);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.013F);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.114F);
            textsize = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032F);
        }
    }

    private void initItemView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCoverAudioBinding> holder, T t) {
        vb = holder.getViewBinding();
        initItemView();

        //选择图片
        if (t instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) t;
            //统计资源曝光
            MobclickAgentUtils.eventResExposure(getContext(), album.getType(),album.getAlbumid());
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivItemCover);

            freed = album.getFreed();
            vb.tvItemBooknum.setText(album.getBooknum() + "集");
            // Default rule: the badge shows only when there is more than one episode. The type
            // branches below can override it.
            vb.tvItemBooknum.setVisibility(album.getBooknum() > 1 ? View.VISIBLE : View.GONE);
            // Hidden on every bind so a recycled cell never keeps a nav name from an earlier item.
            vb.tvItemNavName.setVisibility(View.GONE); //默认不显示
            //视频
            if (album.getType() == 1) {
                GlideUtil.intoDefault(getContext(),R.mipmap.ic_video_flag,vb.ivCover);
                vb.ivCover.setVisibility(View.VISIBLE);
                vb.tvItemBooknum.setVisibility(View.VISIBLE);
            }
            //音频
            else if (album.getType() == 2) {
                GlideUtil.intoDefault(getContext(),R.mipmap.ic_audio_flag,vb.ivCover);
                vb.ivCover.setVisibility(View.VISIBLE);
                vb.tvItemBooknum.setVisibility(View.VISIBLE);
            }
            else if (album.getType() == 3) {
                //将叠加数字隐藏
                vb.ivCover.setVisibility(View.GONE);
                vb.tvItemBooknum.setVisibility(View.GONE);
            }
            // Runs last, after every visibility change, for every album type.
            ImageViewUtil.setFreeStatus(freed,vb.ivFreed,radius);
        }
    }
}
