/*
 * Lists plain strings in rows from the RecyItemReportList layout, each held by a ReportListHolder.
 * Holders are created with the constructor's Context and the dimension array from setDimens. Each
 * bind passes the string with its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemReportListBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.ReportListHolder;

public class ReportListAdapter extends BaseAdapter<String> {

    /**
     * Null until setDimens runs; each holder gets the value held when it is created.
     */
    private int[] mDimens;
    private Context mContext;

    public ReportListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemReportListBinding viewBinding = RecyItemReportListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReportListHolder(mContext, viewBinding, viewBinding.getRoot(), mDimens);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        // Holders of any other class are skipped.
        if (holder instanceof ReportListHolder) {
            ((ReportListHolder) holder).bind(item, position);
        }
    }

    /**
     * Varargs, so setDimens(a, b) stores a new two-element array, setDimens(arr) stores arr
     * itself, and a call with no arguments stores an empty array.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

}
