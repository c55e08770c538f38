/*
 * Shows WriteHanzi entries in rows from the RecyItemStudyMain layout through ReportWriteHolder.
 * The Context from the constructor and the dimension array from setDimens are handed to each
 * holder when it is created. setDimens therefore has to be called before rows are built for them
 * to receive it. Each bind passes the entry and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemStudyMainBinding;
import com.evrilix.htsoundpaint.model.bean.WriteHanzi;
import com.evrilix.htsoundpaint.ui.adapter.holder.ReportWriteHolder;

public class ReportWriteAdapter extends BaseAdapter<WriteHanzi> {

    private Context mContext;
    /**
     * Null until setDimens is called.
     */
    private int[] mDimens;

    public ReportWriteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemStudyMainBinding viewBinding = RecyItemStudyMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReportWriteHolder(mContext, viewBinding, viewBinding.getRoot(), mDimens);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, WriteHanzi item, int position) {
        // Holders of any other class are skipped without error.
        if (holder instanceof ReportWriteHolder) {
            ((ReportWriteHolder) holder).bind(item, position);
        }

    }

    /**
     * Accepts separate ints or one array; passing an existing int[] keeps that array, not a copy.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

}
