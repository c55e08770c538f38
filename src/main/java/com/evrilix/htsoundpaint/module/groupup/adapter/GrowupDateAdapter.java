/*
 * Binds calendar day cells from LocalDate items, showing the day number and a week label. The
 * selected day shows a block view and the grow_week_sel color on both texts; other days hide the
 * block and use grow_week_nor. The full convert does all of this. The payload overload repeats
 * only the selection styling when GROW_DATE_SEL is delivered, so the texts are not set again.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowDateBinding;
import com.evrilix.htsoundpaint.module.groupup.model.LocalDate;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.List;

public class GrowupDateAdapter extends BaseBindingAdapter<LocalDate, RecyItemGrowDateBinding> {

    private  RecyItemGrowDateBinding vb;
    public GrowupDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowDateBinding> holder, LocalDate item) {
        // A missing holder or binding skips the whole bind; the payload path below has no such
        // check.
        if (holder!=null&&holder.getViewBinding()!=null){
            vb= holder.getViewBinding();
            vb.tvDay.setText(""+item.getDay());
            vb.tvWeek.setText(StringUtil.initValue(item.getWeek(),1));
            if (item.isSel()){
                vb.ivSelBlock.setVisibility(View.VISIBLE);
                vb.tvDay.setTextColor(getContext().getColor(R.color.grow_week_sel));
                vb.tvWeek.setTextColor(getContext().getColor(R.color.grow_week_sel));
            }else {
                vb.ivSelBlock.setVisibility(View.GONE);
                vb.tvDay.setTextColor(getContext().getColor(R.color.grow_week_nor));
                vb.tvWeek.setTextColor(getContext().getColor(R.color.grow_week_nor));
            }

        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowDateBinding> holder, LocalDate item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Payloads are cast to Integer; only the selection code restyles the cell.
        for (Integer payload : ((List<Integer>)payloads)) {
            // 2013: selected date changed
            if (payload== Constants.ClickType.GROW_DATE_SEL){
                vb= holder.getViewBinding();
                if (item.isSel()){
                    vb.ivSelBlock.setVisibility(View.VISIBLE);
                    vb.tvDay.setTextColor(getContext().getColor(R.color.grow_week_sel));
                    vb.tvWeek.setTextColor(getContext().getColor(R.color.grow_week_sel));
                }else {
                    vb.ivSelBlock.setVisibility(View.GONE);
                    vb.tvDay.setTextColor(getContext().getColor(R.color.grow_week_nor));
                    vb.tvWeek.setTextColor(getContext().getColor(R.color.grow_week_nor));
                }
            }
        }
    }
}
