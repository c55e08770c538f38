/*
 * Adapts items of any type into search-recommendation rows. Each row inflates the
 * IncludeSearchTheme layout and hands its binding to a SearchRecommHolder, which fills the row in.
 * The type given to the constructor is passed unchanged to every holder. Rows whose holder is some
 * other kind are left unbound.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.IncludeSearchThemeBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.SearchRecommHolder;

/**
 * 搜索推荐适配器
 */
public class SearchRecommAdapter<T> extends BaseAdapter<T> {

    private Context mContext;
    private int mType;

    public SearchRecommAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T t, int position) {
        if (holder instanceof SearchRecommHolder)
            ((SearchRecommHolder) holder).bind(t, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        IncludeSearchThemeBinding binding = IncludeSearchThemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The fourth holder argument is fixed at 0. mType is whatever was given at construction,
        // so one adapter instance gives all of its rows the same type.
        return new SearchRecommHolder<>(mContext, binding, binding.getRoot(), 0, mType);
    }

    public void updateChildView() {
    }

}
