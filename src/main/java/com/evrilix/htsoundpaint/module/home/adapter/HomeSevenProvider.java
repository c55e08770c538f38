/*
 * Binds a banner row: when the row data is a NavPart with a banner, it loads the banner picture
 * and shows the stored user's VIP expiry date, if any, followed by 会员到期.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemSevenImgBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;

public class HomeSevenProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemSevenImgBinding> {

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_SEVEN_READ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_seven_img;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemSevenImgBinding> helper, ProviderMultiEntity item) {
        RecyItemSevenImgBinding binding = helper.getViewBinding();
        // With no view binding there is nothing to fill, so the row is left alone.
        if (binding == null) return;
        Object data = item.getData();
        // Data of any other type, or a NavPart without a banner, leaves every view unchanged.
        if (data instanceof HomeInfo.NavPart) {
            HomeInfo.NavPart part = (HomeInfo.NavPart) data;
            if (part == null || part.getBanner() == null) return;
            // The full URL is the base from AppContext.picUrl() followed directly by the banner's
            // picresurl.
            GlideUtil.intoDefault(getContext(), AppContext.picUrl() + part.getBanner().getPicresurl(), binding.ivPic);
            //获取用户会员到期时间
            UserInfo userInfo = MMKVUtils.getUser();
            // The expiry text is written only for a stored user with a non-empty expiry; otherwise
            // the label keeps its earlier text.
            if (null != userInfo && !TextUtils.isEmpty(userInfo.getVipExpire())) {
                binding.tvVipExpire.setText(userInfo.getVipExpire() + "会员到期");
            }
        }
    }
}
