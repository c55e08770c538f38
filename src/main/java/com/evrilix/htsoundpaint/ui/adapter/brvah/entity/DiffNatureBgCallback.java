/*
 * Matches BaseBgLand background rows for DiffUtil: two entries are the same item only when both
 * resId and id agree, and their content is unchanged only when width and height also agree.
 * Without a getChangePayload override, the DiffUtil default payload of null applies.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.BaseBgLand;

public class DiffNatureBgCallback extends DiffUtil.ItemCallback<BaseBgLand> {
    @Override
    public boolean areItemsTheSame(BaseBgLand oldItem, BaseBgLand newItem) {
        return oldItem.getResId() == newItem.getResId() && oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(BaseBgLand oldItem, BaseBgLand newItem) {
        return oldItem.getResId() == newItem.getResId()
                && oldItem.getId() == newItem.getId()
                && oldItem.getWidth() == newItem.getWidth()
                && oldItem.getHeight() == newItem.getHeight();
    }
}
