/*
 * Binds one full-width picture row. It sizes the image view from the entity's precomputed
 * dimensions and, when the entity carries a navigation part with a banner, loads that banner into
 * it; taps on the picture are reported as child clicks.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemImgBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;

/**
 * description: 图片
 */
public class ImageProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemImgBinding> {

    public ImageProvider() {
        // Registers the picture as a child click target, so the hosting adapter's child-click
        // callback fires for it.
        addChildClickViewIds(R.id.iv_pic);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_ONE_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_img;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemImgBinding> helper, ProviderMultiEntity item) {
        RecyItemImgBinding binding = helper.getViewBinding();
        if (binding == null) return;

        //计算cover宽高
        int[] dimens = item.getDimens();
        // Dimensions are read as width, then height, in pixels. Without them the row keeps its
        // layout size and no image is loaded.
        if (dimens != null && dimens.length > 0) {
            binding.ivPic.getLayoutParams().width = dimens[0];
            binding.ivPic.getLayoutParams().height = dimens[1];

            Object obj = item.getData();
            if (obj instanceof HomeInfo.NavPart) {
                HomeInfo.NavPart model = (HomeInfo.NavPart) obj;
                if(model != null &&model.getBanner() != null){
                    // The banner's relative path is appended to the picture host prefix to form
                    // the full URL.
                    GlideUtil.intoDefault(getContext(), AppContext.picUrl() + model.getBanner().getPicresurl(), binding.ivPic, new int[0]);
                }
            }
        }
    }
}
