/*
 * Binds the home banner row: for each banner in the NavPart it builds a full picture URL,
 * configures the carousel's autoplay, scroll speed, rounded corners and slider indicator, and
 * hands the URLs to a HomeFoundBannerAdapter. A page tap forwards the matching Banner and its
 * position to the HomeFoundAdapter's child event listener, then records a "banner_click" analytics
 * event with the banner id.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemBannerBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.HomeFoundBannerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemBannerBinding> {

    /**
     * Set by convert and read by setBanner and setupCircleIndicator, so both work only after
     * convert has stored a non-null binding.
     */
    private RecyItemBannerBinding vb;

    @Override
    public void convert(BaseBindingHolder<RecyItemBannerBinding> baseBindingHolder, ProviderMultiEntity iMultiEntity) {

        vb = baseBindingHolder.getViewBinding();
        if (vb == null) {
            return;
        }
        Object it = iMultiEntity.getData();
        if (it instanceof HomeInfo.NavPart) {

            HomeInfo.NavPart navPart = (HomeInfo.NavPart) it;

            // A missing banner list returns before touching the carousel, so the row keeps its
            // previous pages.
            if (navPart == null || navPart.getHomeBanners() == null) {
                return;
            }

            setBanner(navPart.getHomeBanners());
        }
    }

    public void setBanner(List<HomeInfo.Banner> data) {
        // Null or empty data returns without configuring the carousel.
        if (data == null || data.size() < 1) {

            return;
        }

        List<String> picList = new ArrayList<>();
        for (HomeInfo.Banner banner : data) {
            // The picture base URL plus each banner's relative path, kept in banner order so page
            // position i maps to data.get(i).
            picList.add(AppContext.picUrl() + banner.getPicresurl());
        }

        vb.banners
                .setAutoPlay(true)
                .setScrollDuration(1200)
                .setIndicatorGravity(0)
                .setOnPageClickListener((View bannerView, int position) -> {
                    HomeInfo.Banner banner = data.get(position);
                    // Requires this provider to sit in a HomeFoundAdapter, or the cast throws
                    // ClassCastException.
                    ViewChildEventListener viewChildEventListener = ((HomeFoundAdapter) getAdapter()).getChildEventListener();

                    if (viewChildEventListener != null) {
                        viewChildEventListener.onItemViewEvent(Constants.ClickType.CLICK_H_BANNER_ITEM, banner, position, 0, null);
                    }
                    // 统计友盟
                    Map<String, Object> map = new HashMap<>();
                    map.put("bannerId", banner.getBannerid());
                    MobclickAgent.onEventObject(getContext(), "banner_click", map);

                });
        // Styling is applied before setAdapter and create, which load the pages.
        setupCircleIndicator();
        vb.banners.setAdapter(new HomeFoundBannerAdapter())
                .create(picList);
    }

    private void setupCircleIndicator() {
        vb.banners.setRoundCorner(DensityUtil.dip2px(getContext(), 20))
                .setIndicatorStyle(0).setIndicatorSlideMode(5)
                .setIndicatorSliderGap(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(
                        getContext().getResources().getDimensionPixelOffset(R.dimen.dp_3),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.dp_3)
                )
                .setIndicatorSliderColor(getContext().getResources().getColor(R.color.main_indicator_nor_colr),
                        getContext().getResources().getColor(R.color.white));

    }
    @Override
    public int getLayoutId() {
        return R.layout.recy_item_banner;
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_ADVERTISEMENT;
    }

}
