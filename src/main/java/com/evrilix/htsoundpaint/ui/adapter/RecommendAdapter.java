/*
 * Renders HomeInfo.Album entries as rows from the RecyItemRecommend layout using RecommendHolder.
 * The type fixed in the constructor and the height set by setH are passed to every holder when it
 * is created. Only bind time sees the album itself.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemRecommendBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.RecommendHolder;

public class RecommendAdapter extends BaseAdapter<HomeInfo.Album> {

    private int type;
    /**
     * Starts at 0 and is copied into each holder as it is made, so setH affects only holders
     * created after the call.
     */
    private int height;

    public RecommendAdapter( int type) {
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemRecommendBinding viewBinding = RecyItemRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType is ignored; every row uses the same layout and holder class.
        return new RecommendHolder(viewBinding, viewBinding.getRoot(), type,height);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, HomeInfo.Album item, int position) {
        // Only the album is passed; the position is dropped.
        if (holder instanceof RecommendHolder) {
            ((RecommendHolder) holder).bind(item);
        }
    }

    public  void setH (int h){
        this.height =h;
    }
}
