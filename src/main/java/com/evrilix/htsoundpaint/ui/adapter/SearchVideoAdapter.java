/*
 * Turns items of any type into search-result video rows by inflating the RecyItemSearchVideo
 * layout and binding it through a SearchVideoHolder. The adapter keeps no Context of its own; each
 * holder gets the context from AppContext instead of the parent view's context.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchVideoBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.SearchVideoHolder;

/**
 * 视频适配器
 */
public class SearchVideoAdapter<T> extends BaseAdapter<T> {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T t, int position) {
        // Only the item reaches the holder; the position argument is not passed on.
        if (holder instanceof SearchVideoHolder)
            ((SearchVideoHolder) holder).bind(t);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemSearchVideoBinding binding = RecyItemSearchVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchVideoHolder<>(AppContext.getContext(), binding, binding.getRoot());
    }

}
