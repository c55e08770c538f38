/*
 * Displays WorksWall items in a RecyclerView using the work-wall item layout, with each row built
 * and bound by a WorkWallHolder. setDimens stores an int array that createViewHolderRefect passes
 * to each new holder, so it belongs before the first rows are laid out.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemWorkWallBinding;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.ui.adapter.holder.WorkWallHolder;

public class WorkWallAdapter extends BaseAdapter<WorksWall> {
    private Context mContext;
    private int[] mDimens;

    public WorkWallAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(@NonNull ViewGroup parent, int viewType) {
        RecyItemWorkWallBinding binding = RecyItemWorkWallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each holder gets the array held at creation time. A later setDimens call reaches only
        // holders created afterwards, and with no call at all holders receive null.
        return new WorkWallHolder(mContext, binding ,binding.getRoot(), mDimens);
    }

    /**
     * Calling this with no arguments stores an empty array, not null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, WorksWall item, int position) {
        // Rows whose holder is not a WorkWallHolder are skipped.
        if(holder instanceof WorkWallHolder){
            ((WorkWallHolder)holder).bind(item, position);
        }
    }
}
