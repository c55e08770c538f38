/*
 * Shows plain String items in a RecyclerView, one RecyItemAlbumTypeBinding row per string, and
 * leaves all display work to AlbumTypeHolder.bind. The adapter keeps no state of its own and needs
 * no context.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemAlbumTypeBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.AlbumTypeHolder;

public class AlbumTypeAdapter extends BaseAdapter<String> {

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemAlbumTypeBinding itemBinding = RecyItemAlbumTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlbumTypeHolder(itemBinding, itemBinding.getRoot());
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        // Any other holder type is skipped silently, so that row keeps whatever it showed before.
        if (holder instanceof AlbumTypeHolder) {
            ((AlbumTypeHolder) holder).bind(item);
        }
    }
}
