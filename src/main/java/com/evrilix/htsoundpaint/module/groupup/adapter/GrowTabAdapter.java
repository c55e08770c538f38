/*
 * Binds CateTree items as text tabs and copies each item's selected flag onto the tab's TextView.
 * convert sets the name and the flag on a full bind. The payload overload, on PLAN_CATE_STAGE_SEL,
 * updates only the flag and leaves the text alone.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowTabBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;

import java.util.List;

public class GrowTabAdapter extends BaseBindingAdapter<CateTree, RecyItemGrowTabBinding> {
    private RecyItemGrowTabBinding vb;

    public GrowTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowTabBinding> holder, CateTree item) {
        vb= holder.getViewBinding();
        if (item.isSelected()){
            vb.tvTab.setSelected(true);
        }else {
            vb.tvTab.setSelected(false);
        }
        vb.tvTab.setText(item.getName());

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowTabBinding> holder, CateTree item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Payloads are cast to Integer; codes other than the selection code leave the row
        // untouched.
        for (Integer payload : ((List<Integer>)payloads)){
            // 2016: selection status changed
            if (payload== Constants.ClickType.PLAN_CATE_STAGE_SEL){
                vb= holder.getViewBinding();
                if (item.isSelected()){
                    vb.tvTab.setSelected(true);
                }else {
                    vb.tvTab.setSelected(false);
                }
            }
        }
    }
}
