/*
 * Tells DiffUtil how to match Link rows across list updates: identity is the id alone, while a row
 * counts as changed when any of id, unlock, classId or passStatus differs.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.Link;

public class DiffLinkCallback extends DiffUtil.ItemCallback<Link> {
    @Override
    public boolean areItemsTheSame(Link oldItem, Link newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Link oldItem, Link newItem) {
        return oldItem.getId() == newItem.getId()
                && oldItem.getUnlock() == newItem.getUnlock()
                && oldItem.getClassId() == newItem.getClassId()
                && oldItem.getPassStatus() == newItem.getPassStatus();
    }

    /**
     * Returning null gives no partial payload, so a changed Link row is rebound in full.
     */
    @Override
    public Object getChangePayload(Link oldItem, Link newItem) {
        return null;
    }
}
