/*
 * Lists WriteHanzi entries in a RecyclerView through the write item layout, one WriteLinkHolder
 * per row. The int array set by setDimens is handed to every holder as it is created, and
 * bindViewHolder later gives that holder its item and position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteBinding;
import com.evrilix.htsoundpaint.model.bean.WriteHanzi;
import com.evrilix.htsoundpaint.ui.adapter.holder.WriteLinkHolder;

public class WriteLinkAdapter extends BaseAdapter<WriteHanzi> {
    private Context mContext;
    private int[] mDimens;

    public WriteLinkAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(@NonNull ViewGroup parent, int viewType) {
        RecyItemWriteBinding binding = RecyItemWriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mDimens is read here, at holder creation. Holders that already exist keep the array they
        // were given, and before any setDimens call they get null.
        return new WriteLinkHolder(mContext, binding ,binding.getRoot(), mDimens);
    }

    /**
     * With no arguments the varargs produce an empty array rather than null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, WriteHanzi item, int position) {
        // Only WriteLinkHolder rows are bound; any other holder keeps its previous content.
        if(holder instanceof WriteLinkHolder){
            ((WriteLinkHolder)holder).bind(item, position);
        }
    }
}
