/*
 * Binds each activity record to a list row: a cover loaded from the image base URL plus the
 * record's cover path, the name, an activity date range, and a status icon picked from the time
 * status.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemMyMovableBinding;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.Date;

public class MyMovableAdapter extends BaseBindingAdapter<MyActivityBean, RecyItemMyMovableBinding> {
    private RecyItemMyMovableBinding vb;
    /**
     * Corner radius in pixels, read once per adapter; only the first two entries of the corner
     * array receive it.
     */
    private int radius = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);

    public MyMovableAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemMyMovableBinding> holder, MyActivityBean item) {
        if (holder != null && holder.getViewBinding() != null) {
            vb = holder.getViewBinding();
            Context context = getContext();
            GlideUtil.intoCornerForPx(context, new int[]{radius, radius, 0, 0},
                    AppContext.picUrl() + item.getCover(), vb.ivCover);
            vb.tvName.setText(StringUtil.initValue(item.getName(), 1));
            // With an empty start time, tvDate is cleared.
            if (!TextUtils.isEmpty(item.getStartTime())) {
                // Dates arrive as year-month-day with hyphens and are shown with dots. A part that
                // fails to parse stays empty, so the text can end with the dash.
                Date satrtDate = DateUtil.converToDate(item.getStartTime(), "yyyy-MM-dd");
                String startTime = "";
                String endTime = "";
                if (satrtDate != null) {
                    startTime = DateUtil.getTime(satrtDate, "yyyy.MM.dd");
                }
                // The end time is formatted only when a start time exists.
                Date endDate = DateUtil.converToDate(item.getEndTime(), "yyyy-MM-dd");
                if (endDate != null) {
                    endTime = DateUtil.getTime(endDate, "yyyy.MM.dd");
                }

                vb.tvDate.setText("活动时间：" + startTime + "——" + endTime);
            } else {
                vb.tvDate.setText("");
            }
            // Status 0 and status 1 each have their own icon, and every other value falls through
            // to the my_state_now icon.
            if (item.getTimeStatus() == 0) {
                vb.ivState.setImageResource(R.mipmap.my_state_not_date);
            } else if (item.getTimeStatus() == 1) {
                vb.ivState.setImageResource(R.mipmap.my_state_finish);
            } else {
                vb.ivState.setImageResource(R.mipmap.my_state_now);
            }

        }
    }
}
