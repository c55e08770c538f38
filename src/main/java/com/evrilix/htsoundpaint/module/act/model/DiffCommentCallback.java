/*
 * Tells DiffUtil how to match and compare ActivityComment items. Items are matched by actid. They
 * count as unchanged only when actid, name, both comment counts, start time and end time all
 * agree.
 */
package com.evrilix.htsoundpaint.module.act.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

public class DiffCommentCallback extends DiffUtil.ItemCallback<ActivityComment> {

    @Override
    public boolean areItemsTheSame(@NonNull ActivityComment oldItem, @NonNull ActivityComment newItem) {
        return oldItem.getActid() == newItem.getActid();
    }

    @Override
    public boolean areContentsTheSame(@NonNull ActivityComment oldItem, @NonNull ActivityComment newItem) {
        // Fields not listed here never trigger a rebind; name, startTime and endTime are compared
        // with equals on the old item, so they must be non-null there.
        return oldItem.getActid() == newItem.getActid()
                && oldItem.getName().equals(newItem.getName())
                && oldItem.getCommentNum() == newItem.getCommentNum()
                && oldItem.getToCommentNum() == newItem.getToCommentNum()
                && oldItem.getStartTime().equals(newItem.getStartTime())
                && oldItem.getEndTime().equals(newItem.getEndTime());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull ActivityComment oldItem, @NonNull ActivityComment newItem) {
        // Returning null means no partial payload, so a changed item is bound again in full.
        return null;
    }
}
