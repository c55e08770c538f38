/*
 * Binds image-title rows. convert sizes the row and its title image from the entity's dimens,
 * then, for reading-company results that have a picture path, loads the image through GlideUtil.
 * getLayoutId and getItemViewType pair recy_item_title_pic with ITEM_TYPE_TITLE_PIC.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemTitlePicBinding;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

/***

 * 导航标题图片布局
 */

public class TitlePicItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemTitlePicBinding> {

    private static final String TAG = "TitleItemProvider";


    public TitlePicItemProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_title_pic;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemTitlePicBinding> holder, ProviderMultiEntity data) {
        if (holder == null || holder.getViewBinding() == null) {
            return;
        }
        RecyItemTitlePicBinding binding = holder.getViewBinding();
        int[] dimens = data.getDimens();
        // When dimens is non-empty it must hold at least three values: [0] is the side padding for
        // both edges, [1] the image width and [2] the image height. The top padding is a fixed 13
        // dp.
        if (dimens != null && dimens.length > 0) {
            //页面框架间距
            binding.layoutItem.setPadding(dimens[0], DensityUtil.dip2px(getContext(), 13), dimens[0], 0);
            //设置书单动态宽高
            binding.ivTitle.getLayoutParams().width = dimens[1];
            binding.ivTitle.getLayoutParams().height = dimens[2];
        }

        Object itemData = data.getData();

        if (itemData instanceof ReadCompanyBean.ReadCompanyResult) {
            ReadCompanyBean.ReadCompanyResult readCompanyResult = (ReadCompanyBean.ReadCompanyResult) itemData;
            //图片
            if (!TextUtils.isEmpty(readCompanyResult.getPicUrl())) {
                GlideUtil.intoDefault(getContext(), AppContext.picUrl() + readCompanyResult.getPicUrl(), binding.ivTitle);
            }
        }

    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE_PIC;
    }


}
