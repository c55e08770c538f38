/*
 * Gives DiffUtil the rules for ActivityRecord rows: one id decides identity, and eight values
 * decide whether a row needs rebinding.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.ActivityRecord;

public class DiffRecordCallback extends DiffUtil.ItemCallback<ActivityRecord> {

    @Override
    public boolean areItemsTheSame(@NonNull  ActivityRecord detail1, @NonNull ActivityRecord detail2) {
        // Only id is compared, so two records with equal id count as one item even if every other
        // value differs.
        return detail1.getId() == detail2.getId();
    }

    //返回true为相同，false为不同，不同去更新数据
    @Override
    public boolean areContentsTheSame(@NonNull  ActivityRecord every1, @NonNull ActivityRecord every2) {
        // A change to a value outside these eight getters does not trigger a rebind.
        return (every1.getId() == every2.getId()) && (every1.getActivityId() == every2.getActivityId()) &&
                (every1.getUserId() == every2.getUserId()) && (every1.getVipFlag() == every2.getVipFlag()) &&
                (every1.getStatus() == every2.getStatus()) && (every1.getLightStatus() == every2.getLightStatus()) &&
                (every1.getPunchDayV2() == every2.getPunchDayV2()) && (every1.getPunchDay() == every2.getPunchDay());
    }

}
