/*
 * Binds resource entries to rows: an icon loaded from the image base URL plus the entry's icon
 * path, the title, and a subtitle line.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowResourceBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

public class PlanResourceAdapter extends BaseBindingAdapter<PlanRecommend, RecyItemGrowResourceBinding> {
    private RecyItemGrowResourceBinding vb;
    private int radius;

    public PlanResourceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowResourceBinding> holder, PlanRecommend item) {
        if (holder != null && holder.getViewBinding() != null) {
            vb = holder.getViewBinding();
            GlideUtil.intoDefault(getContext(), AppContext.picUrl() + item.getIconPic(), vb.ivCover);
            vb.tvResource.setText(StringUtil.initValue(item.getTitle(), 1));
            // An empty or null subtitle hides the line with GONE so the row closes up. A non-empty
            // one is set and shown again, which a recycled row that was hidden before needs.
            if (TextUtils.isEmpty(item.getSubTitle())) {
                vb.tvResourceDesc.setVisibility(View.GONE);
            } else {
                vb.tvResourceDesc.setText(item.getSubTitle());
                vb.tvResourceDesc.setVisibility(View.VISIBLE);
            }
        }
    }
}
