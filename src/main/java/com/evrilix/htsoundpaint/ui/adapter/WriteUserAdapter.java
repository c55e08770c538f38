/*
 * Presents CommentsInformation records in a RecyclerView using the write-wall item layout, each
 * row created and filled by a WriteUserHolder. The dimension array from setDimens reaches a holder
 * only through its constructor, so the call order matters: set dimensions first, then let the list
 * create rows.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteWallBinding;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.ui.adapter.holder.WriteUserHolder;

public class WriteUserAdapter extends BaseAdapter<CommentsInformation> {
    private Context mContext;
    private int[] mDimens;

    public WriteUserAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(@NonNull ViewGroup parent, int viewType) {
        RecyItemWriteWallBinding binding = RecyItemWriteWallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder captures mDimens as it stands now. Reassigning it afterwards does not change
        // rows already created, and an unset field passes null.
        return new WriteUserHolder(mContext, binding ,binding.getRoot(), mDimens);
    }

    /**
     * Calling this with no arguments stores an empty array, not null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, CommentsInformation item, int position) {
        // Holders of other types are ignored and not bound.
        if(holder instanceof WriteUserHolder){
            ((WriteUserHolder)holder).bind(item, position);
        }
    }
}
