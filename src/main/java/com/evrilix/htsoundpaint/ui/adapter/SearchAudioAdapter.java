/*
 * Generic adapter that shows search results of type T as rows from the RecyItemSearchAudio layout.
 * Each row is bound by a SearchAudioHolder. The adapter has no fields and no constructor
 * arguments.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchAudioBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.SearchAudioHolder;

public class SearchAudioAdapter<T> extends BaseAdapter<T> {


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {


        RecyItemSearchAudioBinding viewBinding = RecyItemSearchAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder gets its Context from AppContext.getContext(), so the adapter can be built
        // without one.
        return new SearchAudioHolder(AppContext.getContext(), viewBinding, viewBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // Only the item is passed; holders of any other class are skipped.
        if (holder instanceof SearchAudioHolder) {
            ((SearchAudioHolder) holder).bind(item);
        }
    }

}
