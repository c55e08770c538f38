/*
 * Tells DiffUtil how to compare Audio rows. Identity is the audio id. Contents compare that id
 * plus seven status fields. The payload for a partial update carries only a changed shelf status.
 */
package com.evrilix.htsoundpaint.module.audio.model;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.Audio;

public class DiffAudioCallback extends DiffUtil.ItemCallback<Audio> {
    @Override
    public boolean areItemsTheSame(Audio oldItem, Audio newItem) {
        return oldItem.getAudioId() == newItem.getAudioId();
    }

    @Override
    public boolean areContentsTheSame(Audio oldItem, Audio newItem) {
        return oldItem.getAudioId() == newItem.getAudioId() &&
                oldItem.getShelfStatus() == newItem.getShelfStatus() &&
                oldItem.getBuyStatus() == newItem.getBuyStatus() &&
                oldItem.getFreed() == newItem.getFreed() &&
                oldItem.getReadStatus() == newItem.getReadStatus() &&
                oldItem.getShowAdvert() == newItem.getShowAdvert() &&
                oldItem.getState() == newItem.getState() &&
                oldItem.getUnlock() == newItem.getUnlock();
    }

    @Nullable
    @Override
    public Object getChangePayload(Audio oldItem, Audio newItem) {
        // Example: old shelfStatus 0 and new 1 give a Bundle {"shelfStatus": 1} for a partial
        // bind. If only other fields changed, the bundle stays empty, null is returned, and
        // RecyclerView does a full rebind.
        Bundle diff = new Bundle();
        if (oldItem.getShelfStatus() != newItem.getShelfStatus()) {
            diff.putInt("shelfStatus", newItem.getShelfStatus());
        }
        if (diff.size() == 0) {
            return null;
        }
        return diff;
    }
}
