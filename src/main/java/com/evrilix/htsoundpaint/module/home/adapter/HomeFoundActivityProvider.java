/*
 * Binds an activity row from a HomeInfo.Banner: it loads the banner picture with rounded corners
 * and fills the title and subtitle from the banner's parameter map. Each text view is hidden when
 * its key is absent. Data of another class, a missing binding or a null map leave the row
 * unchanged.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemActivityHomeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.Map;

public class HomeFoundActivityProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemActivityHomeBinding> {

    private static final String TAG = "HomeActivityProvider";
    private RecyItemActivityHomeBinding vb;

    /**
     * Corner radius is 2.6% of the width on phones and 1.6% on tablets; e.g. 1000 px gives 26 or
     * 16 px.
     */
    private int radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * (!DensityUtil.isTablet(AppContext.getContext()) ? 0.026f : 0.016f));

    @Override
    public void convert(BaseBindingHolder<RecyItemActivityHomeBinding> holder, ProviderMultiEntity item) {
        if (holder == null || holder.getViewBinding() == null) return;
        vb = holder.getViewBinding();
        Object obj = item.getData();
        if (obj instanceof HomeInfo.Banner) {
            HomeInfo.Banner banner = (HomeInfo.Banner) obj;
            Map paramMap = banner.getParamMap();
            // Returns before the image load, so a row recycled from an earlier bind keeps its old
            // picture and texts when the map is null.
            if (paramMap == null) return;

            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + banner.getPicresurl(), vb.ivPic);

            if (paramMap.containsKey("title")) {
                // containsKey is true for a key mapped to null, and toString on that value then
                // throws NullPointerException.
                String tit = paramMap.get("title").toString();
                vb.tvName.setText(StringUtil.initValue(tit, 1));
                vb.tvName.setVisibility(View.VISIBLE);
            } else {
                vb.tvName.setVisibility(View.GONE);
            }

            if (paramMap.containsKey("subTitle")) {
                String tit = paramMap.get("subTitle").toString();
                // The subtitle text goes into tvDate, which is hidden when the map has no subTitle
                // key.
                vb.tvDate.setText(StringUtil.initValue(tit, 1));
                vb.tvDate.setVisibility(View.VISIBLE);
            } else {
                vb.tvDate.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType() {
        // HomeFoundAdapter sends items whose getItemType equals this one-column activity type to
        // this provider.
        return Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_activity_home;
    }
}
