/*
 * Supplies the three-column cover cell to a BRVAH multi-type adapter. getItemViewType and
 * getLayoutId tell the host adapter which items this provider handles and which layout to inflate.
 * convert then stores the holder's binding in vb and applies the badge margins and minimum width.
 * For HomeInfo.Album data it also logs an exposure and fills the cover, count badge and free badge
 * through helpers that read vb. The cell width itself is left to the layout, and the sizes are
 * fractions of the width ViewUtils reports.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverBookBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class HomeCoverItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemCoverBookBinding> {
    private RecyItemCoverBookBinding vb;
    private int freed;
    private String name;
    /**
     * These values are computed once per provider instance from the width ViewUtils reports for
     * the application context, and the int cast drops any fraction. For example, a reported width
     * of 1000 gives a radius of 42 px.
     */
    private int radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.042);
    private int rightMargin = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.013F);
    private int minWidth = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.114F);
    private int textsize = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.032F);

    /**
     * Only the count badge is adjusted here, and the same value is used for its right and bottom
     * margins. It runs on every bind, before data is filled.
     */
    private void initItemView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    /**
     * A booknum of 2 or more shows the count with its unit, and 1 or less hides the badge. Type 0
     * selects one unit suffix and all other types select the other. The cover path is appended to
     * picUrl().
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
     * Statuses 0 and 2 each show their own badge image, loaded with the scaled radius in the first
     * and third entries of the corner array. Any other value hides the view, so a reused cell does
     * not keep a badge from an earlier item.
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

    /**
     * The host multi-type adapter matches this value against each item's type, so only
     * ITEM_TYPE_THREE_COLUMN items are bound by this provider.
     */
    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_THREE_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_cover_book;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCoverBookBinding> holder, ProviderMultiEntity item) {
        vb = holder.getViewBinding();
        Object data = item.getData();
        initItemView();
        // Data that is not an album gets only the size adjustments, and no exposure event is
        // logged for it.
        if (data instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) data;
            //友盟统计
            MobclickAgentUtils.eventResExposure(getContext(), album.getType(), album.getAlbumid());
            setAlbumData(album);
        }
    }
}
