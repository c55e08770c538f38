/*
 * Binds a course title row in a multi-type list. When the entity's data is a ProductsForCateVO,
 * its name and sub-name go through StringUtil.initValue and into the two text views. The
 * constructor works out a side margin once for each provider instance. The adapter matches this
 * provider through the ITEM_TYPE_TITLE view type and inflates recy_item_aicourse_title for it.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemAicourseTitleBinding;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class AICourseTitleItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemAicourseTitleBinding> {
    private static final String TAG = "AICourseTitleItemProvider";
    private int leftMargin;

    /**
     * Phones take the main_padding dimension. Tablets scale 50 by the factor from
     * getWidthScaleForPad(1180), so a factor of 1.2 gives 60 px. The factor is computed on both
     * paths.
     */
    public AICourseTitleItemProvider() {
        float factor = ViewUtils.getWidthScaleForPad(1180);
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_padding);
        } else {
            leftMargin = (int) (50 * factor);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemAicourseTitleBinding> helper, ProviderMultiEntity item) {
        // A null holder or binding skips the bind. Data of any other type leaves the text views
        // untouched.
        if (helper != null && helper.getViewBinding() != null) {
            RecyItemAicourseTitleBinding binding = helper.getViewBinding();
            Object data = item.getData();
            if (data instanceof ProductsForCateVO) {
                ProductsForCateVO model = (ProductsForCateVO) data;
                binding.tvName.setText(StringUtil.initValue(model.getName(), 1));
                binding.tvSubName.setText(StringUtil.initValue(model.getSubName(), 1));
            }
        }
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_aicourse_title;
    }
}
