/*
 * Binds one album cover cell for a RecyclerView. convert takes the binding from the holder and
 * stores it in vb, then resizes the cell using dimensions computed once in the constructor. Only
 * for HomeInfo.Album data does it go on to log an exposure event and fill the cover, count badge
 * and free-status badge. The private helpers all read vb, so they are only valid inside a convert
 * call, after vb has been assigned. Any other data type gets the size changes and nothing else.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverBookBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class HomeCoverItemAdapter extends BaseBindingAdapter<ProviderMultiEntity, RecyItemCoverBookBinding> {
    private RecyItemCoverBookBinding vb;
    private int freed;
    private String name;
    private int width;
    private int radius;
    private int rightMargin;
    private int minWidth;
    private int textsize;

    /**
     * Each design value is multiplied by the factor ViewUtils returns for 1180, then truncated,
     * once per adapter instance. With a factor of 1.5 the cell is 273 px wide, with corner radius
     * 30, badge margins 15 and badge minimum width 81.
     */
    public HomeCoverItemAdapter(int layoutResId) {
        super(layoutResId);
        float scale = ViewUtils.getWidthScaleForPad(1180);
        width = (int) (182 * scale);
        radius = (int) (20 * scale);
        rightMargin = (int) (10 * scale);
        minWidth = (int) (54 * scale);
        textsize = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.032F);
    }

    /**
     * Applied on every bind, before any data is filled. The single rightMargin value serves as
     * both the right and the bottom margin of the count badge.
     */
    private void initItemView() {
        vb.llItemRecommend.getLayoutParams().width = width;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    /**
     * The cover URL is picUrl() followed by the album's relative path. The count badge shows only
     * when booknum is above 1: a booknum of 3 shows "3" plus the unit, while 1 or 0 hides the
     * badge. Type 0 picks one unit suffix and every other type picks the other.
     */
    private void setAlbumData(HomeInfo.Album album){
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl()+ album.getPicresurl(), vb.ivItemCover);
        name = album.getName();
        freed = album.getFreed();
        String unit = album.getType() == 0 ? "本" : "集";
        vb.tvItemBooknum.setText(album.getBooknum() + unit);
        vb.tvItemBooknum.setVisibility(album.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        setFreeStatus(freed);
    }

    /**
     * Statuses 0 and 2 each show their own drawable, with the scaled radius in the first and third
     * entries of the corner array and zero in the others. Any other value hides the view, which
     * also clears a badge left by an earlier bind of the same view.
     */
    private void setFreeStatus(int free){
        switch (free){
            case 0://vip
                vb.ivFreed.setVisibility(View.VISIBLE);
                GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_vip,vb.ivFreed);
                break;
            case 2://免费领取
                vb.ivFreed.setVisibility(View.VISIBLE);
                GlideUtil.intoCorner(getContext(), new float[]{radius, 0, radius, 0}, R.mipmap.ic_freed_limited_exemption, vb.ivFreed);
                break;
            default:
                vb.ivFreed.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCoverBookBinding> holder, ProviderMultiEntity item) {
        vb = holder.getViewBinding();
        Object data = item.getData();
        initItemView();
        // The exposure is logged before the views are filled, and only for album data.
        if (data instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) data;
            //友盟统计
            MobclickAgentUtils.eventResExposure(getContext(), album.getType(), album.getAlbumid());
            setAlbumData(album);
        }
    }
}
