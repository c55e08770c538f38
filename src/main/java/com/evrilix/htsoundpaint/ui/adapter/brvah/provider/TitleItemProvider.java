/*
 * Binds section-title rows in a multi-type list. convert first applies side padding from the
 * entity's dimens, which tablets replace with a width-scaled value. It then fills the title and
 * subtitle from whichever bean the entity carries: home navigation parts and reading-company
 * results are handled, and any other data leaves the texts untouched. getLayoutId and
 * getItemViewType pair the recy_item_title_desc layout with ITEM_TYPE_TITLE.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemTitleDescBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

/***

 * 导航标题布局
 */

public class TitleItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemTitleDescBinding> {

    private static final String TAG = "TitleItemProvider";
    /**
     * Computed once per provider instance. convert multiplies it by 50 to get the tablet side
     * padding, so a factor of 1.2 gives 60 px per side.
     */
    private float wScalePad = ViewUtils.getWidthScaleForPad(1180);


    public TitleItemProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_title_desc;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemTitleDescBinding> holder, ProviderMultiEntity data) {
        // Without a view binding there is nothing to write into, so the row stays as inflated.
        if (holder == null || holder.getViewBinding() == null) {
            return;
        }
        RecyItemTitleDescBinding binding = holder.getViewBinding();
        int[] dimens = data.getDimens();
        if (dimens != null && dimens.length > 0) {
            // Phone padding uses dimens[0] on both sides, a fixed 13 dp on top and none at the
            // bottom.
            binding.layoutContent.setPadding(dimens[0], DensityUtil.dip2px(getContext(), 13), dimens[0], 0);
        }

        // Runs after the phone padding so the tablet value replaces it. The margin cast assumes
        // tvNavIntro sits in a LinearLayout, and otherwise throws ClassCastException.
        if (DensityUtil.isTablet(getContext())) {
            if (dimens != null && dimens.length > 0) {
                binding.layoutContent.setPadding((int) (50 * wScalePad), DensityUtil.dip2px(getContext(), 13), (int) (50 * wScalePad), 0);
            }
            ((LinearLayout.LayoutParams) binding.tvNavIntro.getLayoutParams()).leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        }


        Object itemData = data.getData();

        if (itemData instanceof HomeInfo.NavPart) {
            binding.layoutContent.setBackgroundColor(Color.WHITE);
            HomeInfo.NavPart navPart = (HomeInfo.NavPart) itemData;
            binding.tvNavPart.setText(StringUtil.processString(navPart.getName()));
            // The subtitle is hidden when it is empty or when showtype is 3. Both visibility
            // states are set explicitly because a reused row may still carry the previous item's
            // state.
            if (TextUtils.isEmpty(navPart.getSubname()) || navPart.getShowtype() == 3) {
                binding.tvNavIntro.setVisibility(View.GONE);
            } else {
                binding.tvNavIntro.setVisibility(View.VISIBLE);
                binding.tvNavIntro.setText(StringUtil.processString(navPart.getSubname()));
            }
        } else if (itemData instanceof ReadCompanyBean.ReadCompanyResult) {
            // Phones hide the subtitle for company results, and tablets show it on a white
            // background; the subname text is written in both cases.
            if (!DensityUtil.isTablet(context)) {
                binding.tvNavIntro.setVisibility(View.GONE);
            } else {
                binding.layoutContent.setBackgroundColor(Color.WHITE);
                binding.tvNavIntro.setVisibility(View.VISIBLE);
            }

            ReadCompanyBean.ReadCompanyResult readCompanyResult = (ReadCompanyBean.ReadCompanyResult) itemData;
            binding.tvNavPart.setText(StringUtil.initValue(readCompanyResult.getName(), 1));
            binding.tvNavIntro.setText(readCompanyResult.getSubname());
        }

    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }


}
