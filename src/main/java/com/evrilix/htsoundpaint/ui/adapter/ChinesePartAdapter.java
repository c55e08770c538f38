/*
 * Lists ChinesePavilion.Part items, one RecyItemChinesePartBinding row each, inside a
 * ChinesePartHolder that gets the adapter's Context. Binding passes only the item, not its
 * position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemChinesePartBinding;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;
import com.evrilix.htsoundpaint.ui.adapter.holder.ChinesePartHolder;

public class ChinesePartAdapter extends BaseAdapter<ChinesePavilion.Part> {
    /**
     * Context given at construction and handed to every holder, while the inflater uses the
     * parent's own context.
     */
    private Context mContext;

    private int type;

    public ChinesePartAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemChinesePartBinding mBinding = RecyItemChinesePartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChinesePartHolder(mContext, mBinding, mBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ChinesePavilion.Part item, int position) {
        // Holders that are not ChinesePartHolder are skipped, and their views keep whatever they
        // showed before.
        if (holder instanceof ChinesePartHolder){
            ((ChinesePartHolder)holder).bind(item);
        }
    }
}
