/*
 * Binds a section title row. The heading comes from a NavPart name passed through
 * StringUtil.processString, and the padding and background are chosen per device and per row. The
 * constructor fixes the side padding once: a dimension resource on phones, the pad width scale on
 * tablets. convert applies that padding, then picks a background image for show types 17 and 20,
 * or a plain color otherwise.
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

public class HomeTitleItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemHomeTitleBinding> {
    private final static String TAG = "TitleItemProvider";

    /**
     * Used as both the left and right padding of the title layout; the top and bottom stay 0.
     */
    private int leftMargin;

    /**
     * On a tablet with a scale of 0.9, leftMargin is 45 (50 × 0.9); phones take main_padding in
     * pixels instead.
     */
    public HomeTitleItemProvider() {
        float scale = ViewUtils.getWidthScaleForPad(1180);
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_padding);
        } else {
            leftMargin = (int) (50 * scale);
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

    @Override
    public void convert(BaseBindingHolder<RecyItemHomeTitleBinding> helper, ProviderMultiEntity item) {
        // A missing holder or binding leaves the row unbound.
        if (helper == null || helper.getViewBinding() == null) return;
        RecyItemHomeTitleBinding binding = helper.getViewBinding();
        binding.layoutItem.setPadding(leftMargin, 0, leftMargin, 0);
        Object data = item.getData();
        // Show types 17 and 20 get the image background; for any other type, isCourseTop selects
        // white, otherwise home_found_bg.
        if (item.getShowType() == 20 || item.getShowType() == 17) {
            binding.layoutItem.setBackgroundResource(R.mipmap.act_item_title_bg);
        } else {
            binding.layoutItem.setBackgroundColor(getContext().getColor((item.isCourseTop()) ? R.color.white : R.color.home_found_bg));
        }
        // Data that is not a NavPart leaves the title text as it was.
        if (data instanceof HomeInfo.NavPart) {
            HomeInfo.NavPart part = (HomeInfo.NavPart) data;
            binding.tvNavPart.setText(StringUtil.processString(part.getName()));
        }
    }
}
