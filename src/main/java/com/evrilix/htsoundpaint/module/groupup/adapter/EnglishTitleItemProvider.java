/*
 * Binds the section title rows shared by the English zone list adapters. The constructor stores
 * the content type and spacing: phones read leftMargin from a dimension resource, and tablets
 * scale 50 and 6 by a pad width scale against 1180. convert adds top padding to tablet title rows
 * after the first, picks a level image from the RecommendLevel's label id, and hides the more
 * button when the content type is 2.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemZoneTitleBinding;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendLevel;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class EnglishTitleItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemZoneTitleBinding> {
    private static final String TAG = "LibraryTitleItemProvider";
    private int contentType;
    private int leftMargin;
    private int topMargin;

    public EnglishTitleItemProvider(int contentType) {
        float wScale = ViewUtils.getWidthScaleForPad(1180);
        this.contentType = contentType;
        // On phones topMargin stays 0, and it is only read on tablets. For example, a tablet
        // wScale of 1.2 gives leftMargin 60 and topMargin 7.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_padding);
        } else {
            leftMargin = (int) (50 * wScale);
            topMargin = (int) (6 * wScale);
        }
        // iv_more is registered as a child-click view of this provider, in addition to any ids
        // that the owning adapter registers.
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemZoneTitleBinding> holder, ProviderMultiEntity viewType) {
        if(holder==null||holder.getViewBinding()==null)return;
        RecyItemZoneTitleBinding vb = holder.getViewBinding();
        // The row's position is looked up through the owning adapter, so only the row at index 0
        // gets no top gap on tablets. The else branch resets the padding because recycled holders
        // may carry the tablet padding.
        int position = getAdapter().getItemPosition(viewType);
        if (DensityUtil.isTablet(getContext()) && position != 0) {
            vb.layoutItem.setPadding(0, topMargin, 0, 0);
        } else {
            vb.layoutItem.setPadding(0, 0, 0, 0);
        }
        Object item = viewType.getData();
        if (item instanceof RecommendLevel) {
            RecommendLevel level = (RecommendLevel) item;
            // The level image comes from getResId, which maps the level's label id to a drawable.
            GlideUtil.intoDefault(getContext(), getResId(level.getLevelLabel().getLabelId()), vb.ivLevel);
        }
        // Content type 2, which the audio adapter uses, hides the more button; any other type,
        // such as 3 from the library adapter, shows it.
        vb.ivMore.setVisibility(contentType == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     *  匹配标签资源
     * */
    private int getResId(int labelId){
        // Ids 131 through 141 map in order to l1 through l11, so 135 gives l5. Any other id, such
        // as 142 or 0, falls back to this default image.
        int resId=R.mipmap.read_title_l1_;
        switch (labelId){
            case 131:
                resId=R.mipmap.read_title_l1;
                break;
            case 132:
                resId=R.mipmap.read_title_l2;
                break;
            case 133:
                resId=R.mipmap.read_title_l3;
                break;
            case 134:
                resId=R.mipmap.read_title_l4;
                break;
            case 135:
                resId=R.mipmap.read_title_l5;
                break;
            case 136:
                resId=R.mipmap.read_title_l6;
                break;
            case 137:
                resId=R.mipmap.read_title_l7;
                break;
            case 138:
                resId=R.mipmap.read_title_l8;
                break;
            case 139:
                resId=R.mipmap.read_title_l9;
                break;
            case 140:
                resId=R.mipmap.read_title_l10;
                break;
            case 141:
                resId=R.mipmap.read_title_l11;
                break;
        }
        return  resId;
    }


    @Override
    public int getItemViewType() {
        // Title entities must report this same type for the multi adapter to route them here.
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_zone_title;
    }
}
