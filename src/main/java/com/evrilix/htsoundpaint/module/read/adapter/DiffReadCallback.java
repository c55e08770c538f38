/*
 * Tells DiffUtil how to match rows in a list of ProviderMultiEntity whose data is either an EBook
 * or a LevelBook. Items match on their ids, and contents then decide whether a matched row is
 * rebound. Pairs of different or other data types never match, so DiffUtil treats them as a
 * removal plus an insertion. getChangePayload returns null, so every changed row gets a full
 * rebind instead of a partial one.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.read.model.LevelBook;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

public class DiffReadCallback extends DiffUtil.ItemCallback<ProviderMultiEntity> {

    @Override
    public boolean areContentsTheSame(@NonNull ProviderMultiEntity oldItem, @NonNull ProviderMultiEntity newItem) {
        Object o1 = oldItem.getData();
        Object o2 = newItem.getData();
        // Overwritten in every branch below, so this starting value is never returned.
        boolean result = true;
        if (o1 instanceof EBook && o2 instanceof EBook) {
            EBook eb1= (EBook) o1;
            EBook eb2= (EBook) o2;
            // For example, the same book whose readStatus goes from 0 to 1 matches as an item but
            // differs here, so it is rebound in place.
            result = !(eb1.getBookid() != eb2.getBookid()
                    || eb1.getFreed() != eb2.getFreed()
                    || eb1.getReadStatus() != eb2.getReadStatus()
                    || eb1.getLevelLabelId() != eb2.getLevelLabelId()
            );
        } else if (o1 instanceof LevelBook && o2 instanceof LevelBook) {
            LevelBook lb1 = (LevelBook) o1;
            LevelBook lb2 = (LevelBook) o2;
            // A LevelBook row counts as changed only when its label id or its planned flag
            // differs.
            result = !(lb1.getLevelLabel().getLabelId() != lb2.getLevelLabel().getLabelId()
            || lb1.getHasPlaned() != lb2.getHasPlaned()
                    );
        }else {
            result = false;
        }
        return result;

    }

    @Override
    public boolean areItemsTheSame(@NonNull ProviderMultiEntity oldItem, @NonNull ProviderMultiEntity newItem) {
        Object o1, o2;
        boolean result = true;

        o1 = oldItem.getData();
        o2 = newItem.getData();

        if (o1 instanceof EBook && o2 instanceof EBook) {
            EBook eb1= (EBook) o1;
            EBook eb2= (EBook) o2;
            // The entity id is part of EBook identity, so the same book under a different entity
            // id counts as a new item.
            result = !(eb1.getBookid() != eb2.getBookid()
                    || eb1.getLevelLabelId() != eb2.getLevelLabelId()
                    || oldItem.getId() != newItem.getId()
            );

        } else if (o1 instanceof LevelBook && o2 instanceof LevelBook) {
            LevelBook lb1 = (LevelBook) o1;
            LevelBook lb2 = (LevelBook) o2;
            // LevelBook identity is only its level label id, so two rows with the same label are
            // the same item.
            result = !(lb1.getLevelLabel().getLabelId() != lb2.getLevelLabel().getLabelId());
        } else {
            result = false;
        }
        return result;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull ProviderMultiEntity oldItem, @NonNull ProviderMultiEntity newItem) {
        // A null payload makes the adapter rebind changed rows in full.
        return null;
    }


}
