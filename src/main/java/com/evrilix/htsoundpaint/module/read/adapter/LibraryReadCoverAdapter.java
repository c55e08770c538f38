/*
 * Binds one book-album cover cell in a horizontal row. It is laid out like the listen-side cover
 * cell but counts books and has no type badge. convert stores the binding in vb, re-applies the
 * cached pixel sizes and shared border, and fills the cover, count label and free-status marker.
 * The fill, and an exposure event, happen only for HomeInfo.Album data.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemLibraryReadBinding;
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

public class LibraryReadCoverAdapter extends BaseBindingAdapter<ProviderMultiEntity, RecyItemLibraryReadBinding> {
    /**
     * Computed once per adapter. At a tablet pad scale of 1.0 they are width 162, radius 24,
     * margins 8, minimum label width 47 and text size 14.
     */
    private int width, radius, minWidth, rightMargin, textsize;
    private int freed;
    private String name;
    private RecyItemLibraryReadBinding vb;
    private Drawable bgDrawable;

    public LibraryReadCoverAdapter(int layoutResId) {
        super(layoutResId);
        // Phones scale against 812 with a 3 px base stroke; tablets scale against 1180 with a 5 px
        // base stroke.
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
     * Reads vb, so it must run only after convert has assigned the current binding; one margin
     * value serves as both the label's bottom and right margin.
     */
    private void initItemView() {
        vb.llItemRecommend.getLayoutParams().width = width;
        ConstraintLayout.LayoutParams booknumLayoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        booknumLayoutParams.bottomMargin = rightMargin;
        booknumLayoutParams.rightMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
        vb.tvItemBooknum.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
    }


    private void setAlbumData(HomeInfo.Album albumBean) {
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + albumBean.getPicresurl(), vb.ivItemCover);
        name = albumBean.getName();
        freed = albumBean.getFreed();
        // The label shows the book count followed by 本 and appears only when the count exceeds 1.
        vb.tvItemBooknum.setText(albumBean.getBooknum() + "本");
        vb.tvItemBooknum.setVisibility(albumBean.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLibraryReadBinding> holder, ProviderMultiEntity multiEntity) {
        // Sizing and the border are applied before the data check, so non-album cells are also
        // sized and bordered.
        vb = holder.getViewBinding();
        Object object = multiEntity.getData();
        initItemView();
        vb.ivItemBorder.setBackground(bgDrawable);
        if (object instanceof HomeInfo.Album) {
            HomeInfo.Album albumBean = (HomeInfo.Album) object;
            // Reported on every bind, so a cell scrolled back into view is counted again.
            MobclickAgentUtils.eventResExposure(getContext(), albumBean.getType(), albumBean.getAlbumid());
            setAlbumData(albumBean);
        }

    }
}
