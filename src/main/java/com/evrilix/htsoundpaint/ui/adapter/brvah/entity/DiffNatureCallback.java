/*
 * Matches Classes rows for DiffUtil by classId, and counts a row as changed when its unlock,
 * buyFlag, curStudy, passStatus or small picture differ.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.Classes;

public class DiffNatureCallback extends DiffUtil.ItemCallback<Classes> {
    @Override
    public boolean areItemsTheSame(Classes oldItem, Classes newItem) {
        return oldItem.getClassId() == newItem.getClassId();
    }

    @Override
    public boolean areContentsTheSame(Classes oldItem, Classes newItem) {
        // picSmall is compared with equals called on the old item, so the old item needs a
        // non-null picSmall; the checks run left to right and stop at the first mismatch.
        return oldItem.getClassId() == newItem.getClassId()
                && oldItem.getUnlock() == newItem.getUnlock()
                && oldItem.getBuyFlag() == newItem.getBuyFlag()
                && oldItem.getCurStudy() == newItem.getCurStudy()
                && oldItem.getPicSmall().equals(newItem.getPicSmall())
                && oldItem.getPassStatus() == newItem.getPassStatus();
    }

    @Override
    public Object getChangePayload(Classes oldItem, Classes newItem) {
        return null;
    }
}
