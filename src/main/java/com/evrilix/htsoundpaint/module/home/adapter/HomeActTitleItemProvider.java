/*
 * Binds a section title row. It pads the row on both sides by a margin fixed in the constructor,
 * chooses the background from the entity's show type, and writes the NavPart name through
 * StringUtil.processString. The adapter reaches it through the ITEM_TYPE_TITLE view type and the
 * recy_item_home_title layout.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemHomeTitleBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class HomeActTitleItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemHomeTitleBinding> {
    private static final String TAG = "HomeActTitleItemProvider";
    private int leftMargin;

    /**
     * Phones use the main_padding dimension. Tablets use 50 times the getWidthScaleForPad(1180)
     * factor, for example 50 × 0.8 = 40 px.
     */
    public HomeActTitleItemProvider() {
        float factor = ViewUtils.getWidthScaleForPad(1180);
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_padding);
        } else {
            leftMargin = (int) (50 * factor);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemHomeTitleBinding> helper, ProviderMultiEntity item) {
        if (helper != null && helper.getViewBinding() != null) {
            RecyItemHomeTitleBinding binding = helper.getViewBinding();
            // Padding and background are set on every bind, before the data type check, so a
            // recycled row always gets them. A show type of 20 gets the act_item_title_bg image;
            // every other value gets plain white.
            binding.layoutItem.setPadding(leftMargin, 0, leftMargin, 0);
            Object data = item.getData();
            if (item.getShowType()==20){
                binding.layoutItem.setBackgroundResource(R.mipmap.act_item_title_bg);
            }else {
                binding.layoutItem.setBackgroundColor(getContext().getColor(R.color.white));
            }
            if (data instanceof HomeInfo.NavPart) {
                HomeInfo.NavPart model = (HomeInfo.NavPart) data;
                binding.tvNavPart.setText(StringUtil.processString(model.getName()));
            }
        }
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_home_title;
    }
}
