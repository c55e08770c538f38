/*
 * Lists Audio items in AudioHolder rows. The only adapter state is the addBookSelf value fixed at
 * construction, and every bind passes it to the holder together with the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.ui.adapter.holder.AudioHolder;

public class AudioAdapter extends BaseAdapter<Audio> {

    /**
     * Never changes after the constructor, so every row of one adapter gets the same value.
     */
    private int addBookSelf;
    public AudioAdapter(int addBookSelf) {
        this.addBookSelf=addBookSelf;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemAudioBinding itemBinding = RecyItemAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioHolder(itemBinding, itemBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Audio item, int position) {
        // Holders that are not AudioHolder are ignored; the position passed on is the one given to
        // this call.
        if (holder instanceof AudioHolder) {
            ((AudioHolder) holder).bind(item, position,addBookSelf);
        }
    }
}
