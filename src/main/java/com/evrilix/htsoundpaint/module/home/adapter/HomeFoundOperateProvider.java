/*
 * Binds the found page's operating slot, a row of up to three banner pictures. The constructor
 * fixes the side margin and corner radius once per instance, using a dimension resource on phones
 * and values scaled to the width on tablets. convert applies the margin, shows one picture view
 * per list entry up to three, loads each banner's image with rounded corners, and hides the views
 * that have no entry.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemOperateHomeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

/**
 * 发现页运营位模块
 */
public class HomeFoundOperateProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemOperateHomeBinding> {

    private static final String TAG = "HomeFoundOperateProvider";
    private RecyItemOperateHomeBinding vb;

    private int leftMargin;
    private int radius;

    public HomeFoundOperateProvider() {
        // Registers the three picture ids as child-click targets of this row type, matching the
        // ids the adapter registers.
        addChildClickViewIds(R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3);

        // with is the scale ViewUtils.getWidthScaleForPad returns for 1180, used only for the
        // tablet margin.
        int persent = 1180;
        float with = ViewUtils.getWidthScaleForPad(persent);

        if (!DensityUtil.isTablet(AppContext.getContext())) {
            leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_padding);
            // Phone radius is 4.2% of the width and tablet radius 2.5%; e.g. 1000 px gives 42 or
            // 25 px after truncation.
            radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.042);
        } else {
            // Tablet margin is 50 times the scale; e.g. a scale of 0.5 gives 25 px.
            leftMargin = (int) (with * 50);
            radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.025);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemOperateHomeBinding> holder, ProviderMultiEntity item) {
        if (holder == null || holder.getViewBinding() == null) return;
        vb = holder.getViewBinding();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.layoutItem.getLayoutParams();
        // Both side margins are rewritten on every bind; the cast needs the item to sit in a
        // LinearLayout, or it throws ClassCastException.
        layoutParams.leftMargin = layoutParams.rightMargin = leftMargin;

        List list = item.getList();
        // A null or empty list hides all images. Sizes above 3 show the first three banners.
        if (list != null && list.size() > 0) {
            int size = list.size();
            // The number of visible images equals the list size, at most 3: 1 shows pic1, 2 shows
            // pic1 and pic2, and 3 or more shows all three.
            switch (Math.min(size, 3)) {
                case 1:
                    vb.ivPic1.setVisibility(View.VISIBLE);
                    vb.ivPic2.setVisibility(View.GONE);
                    vb.ivPic3.setVisibility(View.GONE);
                    // List entries are cast to HomeInfo.Banner, so an element of any other class
                    // throws ClassCastException.
                    HomeInfo.Banner banner1 = (HomeInfo.Banner) list.get(0);
                    // intoCornerNotHolderForPx receives the pixel radius fixed in the constructor;
                    // the same call loads every picture in this row.
                    GlideUtil.intoCornerNotHolderForPx(getContext(), radius,
                            AppContext.picUrl() + banner1.getPicresurl(), vb.ivPic1);
                    break;
                case 2:
                    vb.ivPic1.setVisibility(View.VISIBLE);
                    vb.ivPic2.setVisibility(View.VISIBLE);
                    vb.ivPic3.setVisibility(View.GONE);
                    HomeInfo.Banner banner2 = (HomeInfo.Banner) list.get(0);
                    GlideUtil.intoCornerNotHolderForPx(getContext(), radius,
                            AppContext.picUrl() + banner2.getPicresurl(), vb.ivPic1);
                    HomeInfo.Banner banner3 = (HomeInfo.Banner) list.get(1);
                    GlideUtil.intoCornerNotHolderForPx(getContext(), radius,
                            AppContext.picUrl() + banner3.getPicresurl(), vb.ivPic2);
                    break;
                case 3:
                    vb.ivPic1.setVisibility(View.VISIBLE);
                    vb.ivPic2.setVisibility(View.VISIBLE);
                    vb.ivPic3.setVisibility(View.VISIBLE);
                    HomeInfo.Banner banner4 = (HomeInfo.Banner) list.get(0);
                    GlideUtil.intoCornerNotHolderForPx(getContext(), radius,
                            AppContext.picUrl() + banner4.getPicresurl(), vb.ivPic1);
                    HomeInfo.Banner banner5 = (HomeInfo.Banner) list.get(1);
                    GlideUtil.intoCornerNotHolderForPx(getContext(), radius,
                            AppContext.picUrl() + banner5.getPicresurl(), vb.ivPic2);
                    HomeInfo.Banner banner6 = (HomeInfo.Banner) list.get(2);
                    GlideUtil.intoCornerNotHolderForPx(getContext(), radius,
                            AppContext.picUrl() + banner6.getPicresurl(), vb.ivPic3);
                    break;
            }
        } else {
            // Hiding all three leaves an empty row, whose margins were still applied above.
            vb.ivPic1.setVisibility(View.GONE);
            vb.ivPic2.setVisibility(View.GONE);
            vb.ivPic3.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_OPERATE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_operate_home;
    }


}
