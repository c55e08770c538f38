/*
 * Fills a compact day row from a DevelopPlanDay: the plan name, a "day X/Y" text, the start
 * minute, and a state marker whose background is one of two drawables built once in the
 * constructor and shared by every row.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.graphics.drawable.Drawable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowPlanBinding;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

public class GrowupPlanAdapter extends BaseBindingAdapter<DevelopPlanDay, RecyItemGrowPlanBinding> {

    private RecyItemGrowPlanBinding vb;

    private Drawable finishDrawable;
    private Drawable notDrawable;

    public GrowupPlanAdapter(int layoutResId) {
        super(layoutResId);
        // Both shapes are created once here and reused for every bind instead of being rebuilt per
        // row, and both use the dp_4 dimension.
        finishDrawable = ImageUtils.getDrawableShape(R.color.grow_finish_state, R.dimen.dp_4);
        notDrawable = ImageUtils.getDrawableShape(R.color.grow_not_state, R.dimen.dp_4);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowPlanBinding> helper, DevelopPlanDay plan) {
        if (helper == null || helper.getViewBinding() == null) {
            return;
        }
        vb = helper.getViewBinding();
        vb.tvName.setText(StringUtil.initValue(plan.getPlanName(), 1));
        vb.tvDate.setText("第"+plan.getDayNum()+"/"+plan.getTotalDay()+"天");
        vb.tvTime.setText(StringUtil.initValue(plan.getStartMinute(), 1));
        // Only executeStatus 0 gets the not-finished marker; any other value is shown as finished.
        if (plan.getExecuteStatus() == 0) {
            vb.viewState.setBackground(notDrawable);
        } else {
            vb.viewState.setBackground(finishDrawable);
        }
    }



}
