/*
 * Shows Video entries as video tiles through VideoHolder. The width from setWidth is fixed into
 * each holder at creation. The flag given to the constructor is passed again on every bind,
 * together with the video and its position. That flag cannot change after construction.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.holder.VideoHolder;

/**
 * 视频适配器
 */
public class VideoAdapter extends BaseAdapter<Video> {
    private int addBookSelf;
    private Context mContext;
    private int width;

    /**
     * isbookSelf is stored as addBookSelf and forwarded unchanged to every bind; how it is
     * interpreted is up to VideoHolder.
     */
    public VideoAdapter(Context context, int isbookSelf) {
        mContext = context;
        addBookSelf = isbookSelf;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemVideoBinding binding = RecyItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // width is 0 until setWidth is called, and holders created before that keep 0.
        return new VideoHolder(mContext, binding, binding.getRoot(), width);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Video video, int position) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.bind(video, position, addBookSelf);
        }
    }
}
