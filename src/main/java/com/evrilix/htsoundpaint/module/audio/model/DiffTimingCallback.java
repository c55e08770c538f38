/*
 * Tells DiffUtil how to compare Timing rows. Position is the identity, and contents compare
 * position, name, selection, time and count. No payload is produced, so every changed row is
 * rebound in full.
 */
package com.evrilix.htsoundpaint.module.audio.model;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.Timing;

public class DiffTimingCallback extends DiffUtil.ItemCallback<Timing> {
    @Override
    public boolean areItemsTheSame(Timing oldItem, Timing newItem) {
        // Two timings at the same position count as the same item, even if every other field
        // differs.
        return oldItem.getPosition() == newItem.getPosition();
    }

    @Override
    public boolean areContentsTheSame(Timing oldItem, Timing newItem) {
        StringBuilder sb = new StringBuilder();
        sb.append("areContentsTheSame: ").append(oldItem.isSel()).append("=>")
                .append(newItem.isSel());
        // The old item's name must be non-null, or equals throws.
        return oldItem.getPosition() == newItem.getPosition() &&
                oldItem.getName().equals(newItem.getName()) &&
                oldItem.isSel() == newItem.isSel() &&
                oldItem.getTime() == newItem.getTime() &&
                oldItem.getCount() == newItem.getCount();
    }

    @Nullable
    @Override
    public Object getChangePayload(Timing oldItem, Timing newItem) {
        return null;
    }
}
