/*
 * Displays a single category name: bind writes the given string into tvItemType, and no click
 * handling is attached.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemAlbumTypeBinding;

public class AlbumTypeHolder extends BaseViewHolder<String> {

    public RecyItemAlbumTypeBinding mBinding;

    public AlbumTypeHolder(RecyItemAlbumTypeBinding binding, View view) {
        super(view);
        this.mBinding = binding;
    }


    public void bind(String typeName) {
        mBinding.tvItemType.setText(typeName);
    }
}
