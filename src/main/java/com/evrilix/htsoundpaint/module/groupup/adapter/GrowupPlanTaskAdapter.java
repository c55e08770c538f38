/*
 * Lays out one plan day on a timeline. convert caches the binding and its adapter position, then
 * hides the connector link on tablets or on the last row. setDate in mode 1 writes the day and
 * month, and then setColorForState picks colors, backgrounds and texts. The choice depends on
 * whether the day was executed and how today compares with the plan day. The chosen values go into
 * public fields that each bind overwrites, so they always describe the row bound last.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemLookPlanBinding;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class GrowupPlanTaskAdapter extends BaseBindingAdapter<DevelopPlanDay, RecyItemLookPlanBinding> {

    private RecyItemLookPlanBinding vb;
    private int position;
    /**
     * These public fields hold the colors, background resources and name text chosen for the most
     * recently bound row.
     */
    public int resIdColor = 0;
    public int drawLeft = 0;
    public int drawRight = 0;
    public String nameDes = "";
    public int textColor ;


    public GrowupPlanTaskAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLookPlanBinding> helper, DevelopPlanDay plan) {
        if (helper == null || helper.getViewBinding() == null) {
            return;
        }
        vb = helper.getViewBinding();
        position = helper.getBindingAdapterPosition();
        if (DensityUtil.isTablet(getContext())){
            vb.ivLink.setVisibility(View.GONE);
        }else {
            // On phones the link is hidden only on the last item. With 5 items, position 4 hides
            // it and positions 0 to 3 show it.
            vb.ivLink.setVisibility(position == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
        }
        // Mode 1 writes directly into the day and month views, and its returned empty string is
        // ignored.
        setDate(plan.getPlanDay(), 1);
        setColorForState(plan);
    }

    private void setColorForState(DevelopPlanDay plan) {
        int executeStatus = plan.getExecuteStatus();
        String planDay = plan.getPlanDay();
        // Status 1 is completed: the name is prefixed with the execution date as month/day from
        // setDate mode 2.
        if (executeStatus == 1) {
            resIdColor = getContext().getColor(R.color.plan_normal);
            drawLeft = R.mipmap.plan_left_bg3;
            drawRight = R.mipmap.plan_right_bg3;
            textColor = resIdColor;
            nameDes =setDate(plan.getExecuteTime(), 2) + " 完成学习《" + plan.getResName() + "》";
            vb.tvState.setText("已完成");
            vb.tvState.setVisibility(View.VISIBLE);
        } else {
            String today = DateUtil.getTime(new Date(), "yyyy-MM-dd");
            nameDes =" "+ plan.getResName();
            vb.tvState.setText("待完成");
            // Both strings use the fixed-width "yyyy-MM-dd" pattern, so string order matches date
            // order. A plan day on or before today gets the delay color and a visible label; a
            // future day gets the muted look with the label hidden. planDay must be non-null here,
            // since String.compareTo throws on null.
            if (today.compareTo(planDay) >= 0) {
                resIdColor = getContext().getColor(R.color.plan_delay);
                drawLeft = R.mipmap.plan_left_bg2;
                drawRight = R.mipmap.plan_right_bg2;
                textColor = resIdColor;
                vb.tvState.setVisibility(View.VISIBLE);
            } else {
                resIdColor = getContext().getColor(R.color.plan_look_delay);
                drawLeft = R.mipmap.plan_left_bg1;
                drawRight = R.mipmap.plan_right_bg1;
                textColor = getContext().getColor(R.color.grow_plan_state_des);
                vb.tvState.setVisibility(View.INVISIBLE);
            }
        }
        vb.tvName.setText(nameDes);
        vb.tvMonth.setTextColor(resIdColor);
        vb.tvState.setTextColor(resIdColor);
        vb.tvName.setTextColor(textColor);
        vb.tvDay.setBackgroundResource(drawLeft);
        vb.tvState.setBackgroundResource(drawRight);

    }

    /**
     * Returns "" for an empty input or an unparseable date without touching any view. Mode 1
     * writes the day number and the month text into the row and returns "". Any other mode returns
     * month and day joined by "/", formatted through StringUtil.
     */
    private String setDate(String dateStr, int type) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        String des = "";
        Date date = DateUtil.converToDate(dateStr, "yyyy-MM-dd");
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            int month = calendar.get(Calendar.MONTH) + 1;//月份从0开始
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (type == 1) {
                vb.tvDay.setText(day + "");
                vb.tvMonth.setText(StringUtil.getMonthStrForNum(month) + "月");
            } else {
                des = StringUtil.getStringForNum(month) + "/" + StringUtil.getStringForNum(day);
            }
        }
        return des;

    }
}
