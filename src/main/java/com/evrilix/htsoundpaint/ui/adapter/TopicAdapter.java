/*
 * Presents items of any type as picture-book selection tiles through TopicHolder. Each holder
 * receives the construction context and a width. The width is copied into the holder when it is
 * created, so setWidth must run before the first layout; until then holders get 0.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemTopicBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.TopicHolder;

/**
 * 绘本选集适配器
 */
public class TopicAdapter<T> extends BaseAdapter<T> {

    private int width;
    private Context mContext;

    public TopicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T t, int position) {
        if (holder instanceof TopicHolder) {
            TopicHolder topicHolder = (TopicHolder) holder;
            topicHolder.bind(t);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemTopicBinding binding = RecyItemTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // width is read once per holder here, so tiles created earlier keep the width in effect
        // when they were built.
        return new TopicHolder<>(mContext, binding, binding.getRoot(), width);
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
