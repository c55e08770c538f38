/*
 * Supplies AIClassLink rows to a RecyclerView through BaseAdapter's hooks. Each row inflates a
 * RecyItemAiClassBinding and wraps it in an AiClassLinkHolder, which gets the stored context and
 * the dimension array. The array is read only when a holder is created, so setDimens must be
 * called before rows are created.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemAiClassBinding;
import com.evrilix.htsoundpaint.model.bean.AIClassLink;
import com.evrilix.htsoundpaint.ui.adapter.holder.AiClassLinkHolder;

public class AiClassAdapter extends BaseAdapter<AIClassLink> {
    private Context mContext;

    public AiClassAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null until setDimens is called; the same array reference is handed to every new holder.
     */
    private int[] mDimens;

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemAiClassBinding itemBinding = RecyItemAiClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AiClassLinkHolder(mContext, itemBinding, itemBinding.getRoot(), mDimens);
    }

    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, AIClassLink link, int position) {
        // Holders of any other type are left unbound, with no error.
        if (holder instanceof AiClassLinkHolder) {
            ((AiClassLinkHolder) holder).bind(link, position);
        }

    }
}
