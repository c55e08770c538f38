/*
 * Shows Chapter items in a RecyclerView. Each row inflates RecyItemChapterBinding and is wrapped
 * in a ChapterHolder, which fills the row from the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemChapterBinding;
import com.evrilix.htsoundpaint.model.bean.Chapter;
import com.evrilix.htsoundpaint.ui.adapter.holder.ChapterHolder;

public class ChapterAdapter extends BaseAdapter<Chapter> {

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView adds the row to the parent
        // itself.
        RecyItemChapterBinding mBinding = RecyItemChapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChapterHolder(mBinding, mBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Chapter item, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ChapterHolder){
            ((ChapterHolder)holder).bind(item, position);
        }
    }

}
