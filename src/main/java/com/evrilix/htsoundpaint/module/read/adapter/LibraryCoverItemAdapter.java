/*
 * Binds one album cover cell in a horizontal row. Each convert call stores the row's binding in
 * the shared vb field, applies pixel sizes computed once in the constructor and sets the border.
 * Then, only for HomeInfo.Album data, it reports an exposure event and fills the cover, type
 * badge, episode count and free-status marker. The helper methods read vb rather than taking a
 * parameter, so they must run after convert has assigned it.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemLibraryAudioBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class LibraryCoverItemAdapter extends BaseBindingAdapter<ProviderMultiEntity, RecyItemLibraryAudioBinding> {
    /**
     * Pixel sizes are computed once per adapter and reused by every bound cell. The (int) casts
     * truncate, so a scale of 1.5 on a phone gives width 186, radius 24, rightMargin 7 and
     * textsize 16.
     */
    private int width, radius, minWidth, rightMargin, textsize;
    private int freed;
    private String name;
    private RecyItemLibraryAudioBinding vb;
    private Drawable bgDrawable;

    public LibraryCoverItemAdapter(int layoutResId) {
        super(layoutResId);
        // Phones scale against the 812 reference width and tablets against 1180, each with its own
        // base sizes and a border stroke of 3 versus 5 before scaling.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            float wScale = ViewUtils.getWidthScaleForLand(812);
            width = (int) (124 * wScale);
            radius = (int) (16 * wScale);
            rightMargin = (int) (5 * wScale);
            minWidth = (int) (42 * wScale);
            textsize = (int) (11 * wScale);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (3 * wScale), R.color.select_pic_border);
        } else {
            float wScale = ViewUtils.getWidthScaleForPad(1180);
            width = (int) (162 * wScale);
            radius = (int) (24 * wScale);
            rightMargin = (int) (8 * wScale);
            minWidth = (int) (47 * wScale);
            textsize = (int) (14 * wScale);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (5 * wScale), R.color.select_pic_border);
        }


    }


    /**
     * Re-applied on every bind because recycled cells reuse the same views; one margin value
     * serves as both the label's bottom and right margin.
     */
    private void initItemView() {
        vb.llItemRecommend.getLayoutParams().width = width;
        ConstraintLayout.LayoutParams booknumLayoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        booknumLayoutParams.bottomMargin = rightMargin;
        booknumLayoutParams.rightMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
        vb.tvItemBooknum.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
    }


    /**
     * The cover URL is the picUrl base joined with the album's relative path. The type badge shows
     * only for types 1 and 2 and is hidden for any other type.
     */
    private void setAlbumData(HomeInfo.Album albumBean) {
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + albumBean.getPicresurl(), vb.ivItemCover);
        name = albumBean.getName();
        freed = albumBean.getFreed();
        if (albumBean.getType() == 1) {//视频角标
            vb.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(getContext(), R.mipmap.ic_video_flag, vb.ivCover);
        } else if (albumBean.getType() == 2) {//音频角标
            vb.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, vb.ivCover);
        } else {
            vb.ivCover.setVisibility(View.GONE);
        }
        vb.tvItemBooknum.setText(albumBean.getBooknum() + "集");
        // A count of 0 or 1 hides the episode label, so a single-episode album shows no count. The
        // nav-name label is always hidden in this cell.
        vb.tvItemBooknum.setVisibility(albumBean.getBooknum() <= 1 ? View.GONE : View.VISIBLE);
        vb.tvItemNavName.setVisibility(View.GONE);
        ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLibraryAudioBinding> holder, ProviderMultiEntity multiEntity) {
        vb = holder.getViewBinding();
        Object object = multiEntity.getData();
        initItemView();
        vb.ivItemBorder.setBackground(bgDrawable);
        if (object instanceof HomeInfo.Album) {
            HomeInfo.Album albumBean = (HomeInfo.Album) object;
            // Fires on every bind, so a cell scrolled back into view is reported again.
            MobclickAgentUtils.eventResExposure(getContext(), albumBean.getType(), albumBean.getAlbumid());
            setAlbumData(albumBean);
        }

    }

}
