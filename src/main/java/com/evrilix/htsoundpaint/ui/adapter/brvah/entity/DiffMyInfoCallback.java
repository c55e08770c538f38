/*
 * Compares MyInfo rows for DiffUtil by declaring no two items the same, so every update treats
 * each old row as removed and each new row as inserted.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.MyInfo;

public class DiffMyInfoCallback extends DiffUtil.ItemCallback<MyInfo> {
    @Override
    public boolean areItemsTheSame(MyInfo oldItem, MyInfo newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(MyInfo oldItem, MyInfo newItem) {
        return false;
    }

    @Override
    public Object getChangePayload(MyInfo oldItem, MyInfo newItem) {
        return null;
    }
}
