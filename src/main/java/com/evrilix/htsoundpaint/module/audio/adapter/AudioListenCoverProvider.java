/*
 * Binds one album cell of the multi-column audio home list: cover with rounded corners, episode
 * count, name, audio flag and a free-status badge. convert resizes the count label first, then
 * fills the views only when the entry wraps a HomeInfo.Album. setAlbumData stores the album's name
 * and freed value in fields, and convert reads the name afterwards, so that order must hold. Any
 * other data type leaves the reused views as they were.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemThreeAudioBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

/**
 * The offsets and sizes below are fractions of the real screen width, fixed when the provider is
 * created.
 */
public class AudioListenCoverProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemThreeAudioBinding> {

    private int radius;
    private int rightMargin;
    private int minWidth;
    private int textsize;
    private RecyItemThreeAudioBinding vb;
    private int freed;
    private String name;

    /**
     * On a 1080 px phone this gives radius (int) 19.44 = 19, rightMargin 10 and minWidth (int)
     * 123.12 = 123. textsize is only computed on phones.
     */
    public AudioListenCoverProvider() {
        if(DensityUtil.isTablet(AppContext.getContext())){
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.016f);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.006f);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.045f);
        }else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.018f);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.01f);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.114f);
            textsize = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.032f);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemThreeAudioBinding> baseDataBindingHolder, ProviderMultiEntity data) {
        vb = baseDataBindingHolder.getViewBinding();
        data.getDimens();
        Object itemData = data.getData();
        // The margins and minimum width are reapplied on every bind because cells are reused.
        initItemView();
        if (itemData instanceof HomeInfo.Album) {
            HomeInfo.Album item = (HomeInfo.Album) itemData;
            // Each bind of an album cell logs an exposure event with the album id, so rebinding a
            // cell logs it again.
            MobclickAgentUtils.eventResExposure(getContext(),2,item.getAlbumid());
            setAlbumData(item);
            vb.tvItemNavName.setText(StringUtil.initValue(name,1));
            vb.tvItemNavName.setVisibility(View.VISIBLE);
            vb.ivCover.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, vb.ivCover);
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time.
            vb.tvItemNavName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimensionPixelSize(R.dimen.sp_13));
        }
    }


    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_THREE_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_three_audio;
    }

    private void initItemView(){
        // The count label's layout params must be ConstraintLayout params, or the cast throws. Its
        // bottom and right margins get the same value.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.bottomMargin = layoutParams.rightMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    private void setAlbumData(HomeInfo.Album item) {
        // The count is followed by a fixed suffix character and is shown only when the album has
        // more than one episode.
        vb.tvItemBooknum.setText(item.getBooknum()+"\u96c6");
        vb.tvItemBooknum.setVisibility(item.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getPicresurl(), vb.ivItemCover);
        name = item.getName();
        freed = item.getFreed();
        ImageViewUtil.setFreeStatus(freed,vb.ivFreed,radius);
    }

    /**
     * freed 0 shows the VIP badge, 2 shows the limited-exemption badge, and any other value hides
     * the badge, with the corner array built from the shared radius.
     */
    private void setFreeStatus(int freed){
        if(freed == 0){
            vb.ivFreed.setVisibility(View.VISIBLE);
            Context context = getContext();
            GlideUtil.intoCorner(context,new float[]{radius,0,radius,0},R.mipmap.ic_freed_vip,vb.ivFreed);
        }else if(freed ==2){
            vb.ivFreed.setVisibility(View.VISIBLE);
            Context context = getContext();
            GlideUtil.intoCorner(context,new float[]{radius,0,radius,0},R.mipmap.ic_freed_limited_exemption,vb.ivFreed);
        }else {
            vb.ivFreed.setVisibility(View.GONE);
        }
    }
}
